/*
 * combine("a", 0, 31) returns (0 + 97) * 31 = 3007, and any overflow wraps around.
 */
package hashing;

public final class HashHelper {
    /** One step of a 31-style hash: adds the string's hash to the seed, then multiplies. */
    public static int combine(String value, int seed, int multiplier) {
        return (seed + value.hashCode()) * multiplier;
    }
}
