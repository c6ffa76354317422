/*
 * Immutable int and float pair, always zero from its only constructor, whose equals and hashCode
 * both use both fields.
 */
package media.audio;

@Deprecated
public final class IntFloatPair {
    public final int value;
    public final float scale;

    public IntFloatPair() {
        value = 0;
        scale = 0.0F;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && IntFloatPair.class == other.getClass()) {
            IntFloatPair that = (IntFloatPair) other;
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
            // floatToIntBits in hashCode.
            return this.value != that.value ? false : Float.compare(that.scale, this.scale) == 0;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + this.value;
        return 31 * result + Float.floatToIntBits(this.scale);
    }
}
