// Stand-in for UMP's ConsentRequestParameters: the debug settings are accepted and not acted on,
// since the stand-in never requires consent.
package com.google.android.ump;

public class ConsentRequestParameters {
    /**
     * No under-age-of-consent tag here.
     */
    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}
