// Stand-in helper for Google Mobile Ads (not in the real SDK): what InterstitialAd, AppOpenAd and
// RewardedAd share. A load answers on the main looper with a new ad carrying its ad unit id, or a
// no-fill LoadAdError while MobileAds.testNoFill is set. show reports shown at once, then (posted on
// the main looper) impression, a paid event, the reward (rewarded only) and dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class StandInFullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    protected static <T> void answerLoad(AdLoadCallback<T> callback, T ad) {
        boolean noFill = MobileAds.testNoFill;
        post(() -> {
            if (noFill) callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            else callback.onAdLoaded(ad);
        });
    }

    public String getAdUnitId() { return adUnitId; }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    /**
     * The activity is ignored here, and an ad can be shown again on every call. The SDK opens its
     * own ad activity, and it reports onAdFailedToShowFullScreenContent when an ad is shown a
     * second time.
     */
    protected void present(Activity activity, Runnable earnReward) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) callback.onAdShowedFullScreenContent();
        post(() -> {
            if (callback != null) callback.onAdImpression();
            OnPaidEventListener paid = onPaidEventListener;
            // No revenue in a stand-in: 0 micros, precision 0 (unknown).
            if (paid != null) paid.onPaidEvent(new AdValue(0, "USD", 0L));
            if (earnReward != null) earnReward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
