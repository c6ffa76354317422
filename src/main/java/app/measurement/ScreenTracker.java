/*
 * Subclasses implement recordScreen and reach the executor, logger and event manager through the
 * components fixed at construction.
 */
package app.measurement;

import android.os.Bundle;

/**
 * Tracks the screen the user is on and records each screen view.
 */
public abstract class ScreenTracker {
    public final MeasurementComponents components;

    protected ScreenTracker(MeasurementComponents components) {
        this.components = components;
    }

    public abstract void recordScreen(ScreenInfo current, ScreenInfo previous, long time, boolean flag, Bundle params);
}
