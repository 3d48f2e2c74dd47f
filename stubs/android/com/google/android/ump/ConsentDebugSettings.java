// Stand-in for UMP's ConsentDebugSettings: a forced geography and test devices are accepted and not
// acted on, since the stand-in never requires consent.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    public static class DebugGeography {
        /**
         * Only EEA is defined here; the SDK also has DISABLED and NOT_EEA.
         */
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {
        public Builder(Context context) {}

        public Builder setDebugGeography(int geography) { return this; }

        public Builder addTestDeviceHashedId(String hashedId) { return this; }

        public ConsentDebugSettings build() { return new ConsentDebugSettings(); }
    }
}
