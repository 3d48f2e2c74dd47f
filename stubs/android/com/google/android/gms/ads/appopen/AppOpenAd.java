// Stand-in for Google Mobile Ads' AppOpenAd: loads and shows as StandInFullScreenAd describes.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

public class AppOpenAd extends StandInFullScreenAd {
    private AppOpenAd(String adUnitId) { super(adUnitId); }

    /**
     * Context and request go unused here, while the SDK fetches an ad with them.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, AppOpenAdLoadCallback callback) {
        answerLoad(callback, new AppOpenAd(adUnitId));
    }

    public void show(Activity activity) { present(activity, null); }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
