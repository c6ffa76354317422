package app.measurement;

/** Stand-in for the measurement library's internal flag-value supplier interface (no public API). */
public interface h0_2 {
    /** The flag's current value. */
    Object d();
}
