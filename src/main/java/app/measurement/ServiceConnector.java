/*
 * Pairs the handler with a public, mutable connecting flag that starts false.
 */
package app.measurement;

/**
 * Binds the measurement service; connecting is true while a bind is under way.
 */
public final class ServiceConnector {
    public boolean connecting;
    public final ServiceConnectionHandler handler;

    public ServiceConnector(ServiceConnectionHandler handler) {
        this.handler = handler;
    }
}
