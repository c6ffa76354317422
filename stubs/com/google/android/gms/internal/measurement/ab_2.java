package com.google.android.gms.internal.measurement;

/**
 * Stand-in for one of the measurement library's internal flag holders (no public API): {@code b}
 * holds the current flag set, {@code d()} hands it out and its {@code j()} is the flag's value.
 */
public final class ab_2 {
    public static final ab_2 b = new ab_2();

    /** The current flag set; an update replaces it. */
    public volatile Flags a = new Flags(false);

    public Flags d() {
        return a;
    }

    public static final class Flags {
        private final boolean value;

        public Flags(boolean value) {
            this.value = value;
        }

        public boolean j() {
            return value;
        }
    }
}
