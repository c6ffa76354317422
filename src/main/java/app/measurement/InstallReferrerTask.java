/*
 * Runs a single Install Referrer lookup for the package named by the owning connection. It checks
 * the connection's task executor, then sends a bundle holding only the package name to the
 * referrer service. A null response or any exception is logged as a failure rather than
 * propagated. The executor is checked again before the task ends by throwing.
 */
package app.measurement;

import android.content.ServiceConnection;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.p0_2;

public final class InstallReferrerTask implements Runnable {
    public final InstallReferrerConnection host;
    public final p0_2 referrerService;

    public InstallReferrerTask(InstallReferrerConnection installReferrerConnection, p0_2 service, ServiceConnection serviceConnection) {
        this.host = installReferrerConnection;
        this.referrerService = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReferrerContext referrerContext = host.context;
        MeasurementComponents measurementComponents = referrerContext.components;
        TaskExecutor taskExecutor = measurementComponents.taskExecutor;
        // The executor must be initialized and pass verifyState before the service call is made.
        MeasurementComponents.ensureInitialized(taskExecutor);
        taskExecutor.verifyState();
        Bundle request = new Bundle();
        request.putString("package_name", host.packageName);
        try {
            // A null reply is only logged, so control still reaches the state check below.
            if (referrerService.s0(request) == null) {
                ServiceLogger logger = measurementComponents.logger;
                MeasurementComponents.ensureInitialized(logger);
                logger.failureLog.log("Install Referrer Service returned a null response");
            }
        } catch (Exception e) {
            // Any exception from the service call is caught here, and its message is logged next
            // to a fixed description.
            ServiceLogger logger = measurementComponents.logger;
            MeasurementComponents.ensureInitialized(logger);
            logger.failureLog.logWithValue(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
        }
        // The executor state is checked a second time after the call, whichever way the call
        // ended.
        TaskExecutor taskExecutor2 = measurementComponents.taskExecutor;
        MeasurementComponents.ensureInitialized(taskExecutor2);
        taskExecutor2.verifyState();
        // Reaching this point on the client side is an error.
        throw new IllegalStateException("Unexpected call on client side");
    }
}
