/*
 * Completes a remote service connection on the connector's behalf. Under the connector's lock, it
 * clears the connecting flag and, unless the handler is already connected, logs the connection,
 * stores the service and runs the handler's two connection callbacks in order.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceConnectedTask implements Runnable {
    public final ServiceConnector connector;
    public final MeasurementService service;

    public ServiceConnectedTask(ServiceConnector serviceConnector, MeasurementService measurementService) {
        this.connector = serviceConnector;
        this.service = measurementService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Locking on the connector keeps the connecting flag and the connected check consistent
        // with other code that synchronizes on the same object.
        synchronized (this.connector) {
            connector.connecting = false;
            // If the handler is already connected, the new service is dropped and only the
            // connecting flag changes.
            if (!connector.handler.isConnected()) {
                ServiceLogger serviceLogger = this.connector.handler.components.logger;
                MeasurementComponents.ensureInitialized(serviceLogger);
                serviceLogger.statusLog.log("Connected to remote service");
                ServiceConnectionHandler serviceConnectionHandler = this.connector.handler;
                serviceConnectionHandler.verifyState();
                // A null service fails here, before it is stored or any callback runs.
                Preconditions.checkNotNull(service);
                serviceConnectionHandler.service = service;
                serviceConnectionHandler.onConnected();
                serviceConnectionHandler.afterConnected();
            }
        }
    }
}
