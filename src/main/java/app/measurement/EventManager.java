/*
 * One method: given an event name, bundle, list and flag, it returns a Bundle.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;

/**
 * Turns a bundle into the parameters an event is logged with.
 */
public interface EventManager {
    Bundle prepareEventParams(String eventName, Bundle bundle, List list, boolean flag);
}
