/*
 * Wraps one MeasurementComponents, fixed at construction, so install referrer code reaches the
 * executor, logger and event manager.
 */
package app.measurement;

/**
 * Gives the install referrer code its measurement components.
 */
public final class ReferrerContext {
    public final MeasurementComponents components;

    public ReferrerContext(MeasurementComponents components) {
        this.components = components;
    }
}
