/*
 * An immutable pair of screen name and class; ScreenTracker takes one for the current screen and
 * one for the previous one.
 */
package app.measurement;

/**
 * A screen the user saw: its name and class.
 */
public final class ScreenInfo {
    public final String name;
    public final String screenClass;

    public ScreenInfo(String name, String screenClass) {
        this.name = name;
        this.screenClass = screenClass;
    }
}
