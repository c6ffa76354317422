/*
 * Records a screen view later on another thread. It strips the screen keys from the bundle, builds
 * screen_view event parameters from what remains, and hands them to the tracker together with both
 * ScreenInfo values and the time.
 */
package app.measurement;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
    public final ScreenTracker tracker;
    public final Bundle bundle;
    public final ScreenInfo firstScreen;
    public final ScreenInfo secondScreen;
    public final long time;

    public ScreenViewTask(ScreenTracker screenTracker, Bundle bundle, ScreenInfo firstScreen, ScreenInfo secondScreen, long time) {
        this.tracker = screenTracker;
        this.bundle = bundle;
        this.firstScreen = firstScreen;
        this.secondScreen = secondScreen;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The bundle is changed in place, so screen_name and screen_class are gone from the
        // caller's bundle too.
        bundle.remove("screen_name");
        bundle.remove("screen_class");
        EventManager eventManager = tracker.components.eventManager;
        MeasurementComponents.ensureNotNull(eventManager);
        // The true argument and the prepared params are passed along with the screens and the
        // time.
        tracker.recordScreen(firstScreen, secondScreen, time, true, eventManager.prepareEventParams("screen_view", bundle, null, false));
    }
}
