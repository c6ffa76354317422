/*
 * Subclasses supply onConnected and afterConnected. The base keeps the bound service in a public
 * field, so the connection state is whatever was last assigned there.
 */
package app.measurement;

/**
 * Holds the connected measurement service and reacts to the connection.
 */
public abstract class ServiceConnectionHandler {
    public final MeasurementComponents components;
    public MeasurementService service;

    protected ServiceConnectionHandler(MeasurementComponents components) {
        this.components = components;
    }

    public boolean isConnected() {
        return service != null;
    }

    /**
     * Throws IllegalStateException off the shared TaskExecutor's worker thread.
     */
    public void verifyState() {
        components.taskExecutor.verifyState();
    }

    public abstract void onConnected();

    public abstract void afterConnected();
}
