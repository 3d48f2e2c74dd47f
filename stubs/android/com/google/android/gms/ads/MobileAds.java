// Stand-in for Google Mobile Ads (com.google.android.gms.ads), not served here: there is no ad
// network, so initialize reports no adapters and loads answer locally (see StandInFullScreenAd).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Unlike the SDK, there is no listener-less initialize and there are no request-configuration
 * setters here.
 */
public class MobileAds {
    /** Test hook: while true, every ad load fails with a no-fill LoadAdError (code 3). Only tests set it. */
    public static boolean testNoFill = false;

    /** Calls back on the main looper with an empty adapter map: no mediation adapters in a stand-in. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandInFullScreenAd.post(() -> listener.onInitializationComplete(
                () -> Collections.<String, AdapterStatus>emptyMap()));
    }
}
