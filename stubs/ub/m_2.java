// Stand-in for Firebase Remote Config's settings (FirebaseRemoteConfigSettings, under the
// name the code uses); firebase-config is not served. See ub.h_2.
package ub;

public final class m_2 {
    public final long minimumFetchIntervalInSeconds;

    public m_2(a_2 builder) {
        this.minimumFetchIntervalInSeconds = builder.b;
    }

    /** The settings builder; b is the minimum fetch interval in seconds. */
    public static final class a_2 {
        public long b = 43200;

        public m_2 build() {
            return new m_2(this);
        }
    }
}
