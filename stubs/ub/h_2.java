// Stand-in for Firebase Remote Config (FirebaseRemoteConfig, under the name the code
// uses); firebase-config is not served and there is no Firebase project here. The one value the
// app reads, the backend's base URL, comes from the system property "remote_config.base_url":
// a fetch succeeds when it is set and fails when it is not.
package ub;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class h_2 {
    public static final String BASE_URL_SETTING = "remote_config.base_url";
    private static final h_2 INSTANCE = new h_2();

    private String fetched;
    private String active;

    public static h_2 getInstance() {
        return INSTANCE;
    }

    /**
     * The settings are ignored here, while Remote Config applies them, for example the minimum
     * fetch interval, to later fetches.
     */
    public Task<Void> setConfigSettingsAsync(m_2 settings) {
        return Tasks.forResult(null);
    }

    /** Fetches the values and activates them. */
    public Task<Boolean> fetchAndActivate() {
        // The value comes from a system property instead of the Remote Config backend, and no
        // minimum fetch interval is enforced.
        fetched = System.getProperty(BASE_URL_SETTING);
        if (fetched == null) {
            return Tasks.forException(new IllegalStateException("Remote Config fetch failed: " + BASE_URL_SETTING + " is not set"));
        }
        return a();
    }

    /** Activates the last fetched values; true when they changed the active ones. */
    public Task<Boolean> a() {
        boolean changed = fetched != null && !fetched.equals(active);
        if (fetched != null) active = fetched;
        return Tasks.forResult(changed);
    }

    /** The active base URL, or "" before a successful fetch. */
    public String b() {
        return active == null ? "" : active;
    }
}
