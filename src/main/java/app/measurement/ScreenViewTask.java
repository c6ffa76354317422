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
        ScreenInfo first = this.firstScreen;
        ScreenInfo second = this.secondScreen;
        long time = this.time;
        Bundle bundle = this.bundle;
        // This mutates the caller's bundle, so those two keys are gone for anyone else holding it.
        // The screen data travels through the two ScreenInfo values instead.
        bundle.remove("screen_name");
        bundle.remove("screen_class");
        ScreenTracker screenTracker = this.tracker;
        EventManager eventManager = screenTracker.components.eventManager;
        MeasurementComponents.ensureNotNull(eventManager);
        // The true argument is passed unchanged on every screen view recorded here.
        screenTracker.recordScreen(first, second, time, true, eventManager.prepareEventParams("screen_view", bundle, null, false));
    }
}
