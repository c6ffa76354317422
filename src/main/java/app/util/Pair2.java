/*
 * Mutable pair of two same-typed values with value-based equality.
 */
package app.util;

import java.util.Objects;

public final class Pair2<T> {

    public T first;

    public T second;

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2<?> other = (Pair2<?>) o;
        // Either slot may be null, since Objects.equals treats two nulls as equal.
        return Objects.equals(other.first, this.first) && Objects.equals(other.second, this.second);
    }

    @Override
    public final int hashCode() {
        T firstValue = this.first;
        int hashCode = firstValue == null ? 0 : firstValue.hashCode();
        T secondValue = this.second;
        // XOR makes the hash symmetric, so pairs (a, b) and (b, a) collide, and a pair of two
        // equal values hashes to 0.
        return hashCode ^ (secondValue != null ? secondValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
