/*
 * Bundles the task executor, logger and event manager so other measurement classes take one
 * object. The two static checks throw IllegalStateException on a null component and differ only in
 * their message.
 */
package app.measurement;

/**
 * The shared parts of measurement: the task executor, the logger and the event manager.
 */
public final class MeasurementComponents {
    public final TaskExecutor taskExecutor;
    public final ServiceLogger logger;
    public final EventManager eventManager;

    public MeasurementComponents(TaskExecutor taskExecutor, ServiceLogger logger, EventManager eventManager) {
        this.taskExecutor = taskExecutor;
        this.logger = logger;
        this.eventManager = eventManager;
    }

    /** Throws unless the component was set up. */
    public static void ensureInitialized(Object component) {
        // Only null fails; any other object passes, whatever its state.
        if (component == null) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    /** Throws unless the component was created. */
    public static void ensureNotNull(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
