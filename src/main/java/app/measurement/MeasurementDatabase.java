/*
 * One query method taking three strings and returning an untyped result.
 */
package app.measurement;

/**
 * The local store of measurement data.
 */
public interface MeasurementDatabase {
    Object query(String first, String second, String third);
}
