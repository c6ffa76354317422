/*
 * Couples the TaskExecutor with the MeasurementDatabase. checkReady throws off the worker thread
 * and checkInitialized throws on a null component, both with IllegalStateException.
 */
package app.measurement;

/**
 * Hands out the measurement database to calls made on the task executor's worker thread.
 */
public final class Validator {
    public final TaskExecutor executor;
    public final MeasurementDatabase database;

    public Validator(TaskExecutor executor, MeasurementDatabase database) {
        this.executor = executor;
        this.database = database;
    }

    public void checkReady() {
        executor.verifyState();
    }

    public static void checkInitialized(Object component) {
        MeasurementComponents.ensureInitialized(component);
    }
}
