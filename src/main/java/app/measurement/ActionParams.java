/*
 * Holds an action string and an optional parameter map; the one-argument constructor leaves params
 * null, while the two-argument constructor stores the given HashMap.
 */
package app.measurement;

import java.util.HashMap;
import java.util.Map;

public final class ActionParams {
    public final String action;
    public Map params;

    public ActionParams(String action) {
        this.action = action;
    }

    public final String getAction() {
        return this.action;
    }

    public final Map getParams() {
        return this.params;
    }

    public ActionParams(String action, HashMap params) {
        this(action);
        this.params = params;
    }
}
