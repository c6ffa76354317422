package io.nn.neunative;

import android.content.Context;

/** Stand-in for the Neupop SDK (not on Maven Central): builds and starts, and does nothing. */
public final class Neupop {
    public void start() {
    }

    public static final class Builder {
        public Builder withPublisher(String publisher) {
            return this;
        }

        public Builder withForegroundService(boolean foregroundService) {
            return this;
        }

        public Neupop build(Context context, String appName, String text, int icon, String activityClassName) {
            return new Neupop();
        }
    }
}
