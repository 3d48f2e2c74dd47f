// Stand-in for Google Mobile Ads' RewardedAd: loads and shows as StandInFullScreenAd describes; the
// reward is earned before dismissal, with the SDK's default reward (amount 0, no type) since no ad
// unit configures one here.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInFullScreenAd;

public class RewardedAd extends StandInFullScreenAd {
    private RewardedAd(String adUnitId) { super(adUnitId); }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback callback) {
        answerLoad(callback, new RewardedAd(adUnitId));
    }

    /**
     * The activity is ignored here. Unlike the SDK, there is no getRewardItem and there are no
     * server-side verification options.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, () -> listener.onUserEarnedReward(new RewardItem(0, "")));
    }
}
