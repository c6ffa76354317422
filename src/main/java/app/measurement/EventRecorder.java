/*
 * One method that receives a time, a value and two names.
 */
package app.measurement;

/**
 * Records a value under two names at a time.
 */
public interface EventRecorder {
    void write(long time, Object value, String first, String second);
}
