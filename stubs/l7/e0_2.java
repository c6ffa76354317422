package l7;

import com.google.android.exoplayer2.util.ParsableBitArray;

/**
 * Stand-in for the minified bit reader that media.audio.Ac3Util reads sync frames with; it hands
 * every call on to ExoPlayer's ParsableBitArray.
 */
public final class e0_2 {
    private final ParsableBitArray bits;

    public e0_2(byte[] data) {
        bits = new ParsableBitArray(data);
    }

    public int e() {
        return bits.getPosition();
    }

    public void l(int position) {
        bits.setPosition(position);
    }

    public boolean f() {
        return bits.readBit();
    }

    public int g(int numBits) {
        return bits.readBits(numBits);
    }

    public void m() {
        bits.skipBit();
    }

    public void n(int numBits) {
        bits.skipBits(numBits);
    }

    public void c() {
        bits.byteAlign();
    }
}
