/*
 * Loads and shows AdMob rewarded ads for a MyAd entry and reports every step as an AdState through
 * myAd.setState. loadAd reuses a RewardedAd already held in myAd.ad_cache, or else requests a new
 * one and reports Loaded or Error from the asynchronous callback. showAd depends on that cached
 * ad: it attaches the revenue and full-screen listeners and then shows it. After that, the SDK
 * callbacks drive the states Show, AdClick, Paid, Done and Close, or Error.
 */
package com.sollalor.adx.ad_network.admob

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.sollalor.adx.enums.AdState
import com.sollalor.adx.objecs.AdFormatManager
import com.sollalor.adx.objecs.MyAd
import com.sollalor.adx.utils.IS_TESTING
import com.sollalor.adx.utils.RevenueTracker
import com.sollalor.adx.utils.elog
import sollalor.frameworks.utils.sessionEventTracking

class RewardAd(hihoayActivity: Context) : AdFormatManager(hihoayActivity) {
    /**
     * A RewardedAd already in ad_cache is reported as Loaded at once, with no new network request.
     */
    override fun loadAd(myAd: MyAd, viewContainer: LinearLayout) {
        myAd.ad_cache?.let { adCache ->
            if (adCache is RewardedAd) {
                myAd.setState(context, adCache, AdState.Loaded)
                return
            }
        }

        // In testing builds a fixed test unit id replaces myAd.ad_id, so ad_id only selects the
        // unit outside testing.
        var adUnitId = if (IS_TESTING) {
            "ca-app-pub-3940256099942544/5224354917"
        } else {
            myAd.ad_id
        }
        var adRequest = AdRequest.Builder().build()
        // Loading is asynchronous, so the outcome arrives only through the callbacks below and
        // never as a return value.
        RewardedAd.load(
            context,
            adUnitId,
            adRequest,
            object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    elog("RewardedAd", "onAdFailedToLoad", adError.message)
                    // No ad object is passed on failure, only the Error state.
                    myAd.setState(context, null, AdState.Error)
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    elog("RewardedAd", "onAdLoaded")
                    myAd.setState(context, ad, AdState.Loaded)
                }
            }
        )
    }

    /**
     * Requires an earlier successful loadAd so that ad_cache holds a RewardedAd; any other cache
     * value, including null, reports Error straight away.
     */
    override fun showAd(myAd: MyAd, viewContainer: LinearLayout) {
        when (myAd.ad_cache) {
            is RewardedAd -> {
                val ad = myAd.ad_cache as RewardedAd

                // Listeners are attached before show() so that events raised during the showing
                // reach them.
                ad.setOnPaidEventListener {
                    // valueMicros is revenue in millionths of the currency unit, so 15000 means
                    // 0.015.
                    RevenueTracker.tracking(context, it.valueMicros)

                    context.sessionEventTracking(
                        "paid_ad", mapOf(
                            "currency" to it.currencyCode,
                            "value" to it.valueMicros,
                            "ad_unit_name" to myAd.ad_name,
                            "ad_platform" to "Admob",
                            "ad_source" to "Admob",
                            "ad_format" to myAd.ad_format,
                            "precisionType" to it.precisionType,
                            "ad_id" to myAd.ad_id,
                            "ad_tag" to myAd.ad_tag
                        )
                    )
                    myAd.setState(context, null, AdState.Paid)
                }

                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        // Called when ad is shown.

                        myAd.setState(context, null, AdState.Show)

                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // Called when ad failed to show.
                        myAd.setState(context, null, AdState.Error)
                    }

                    override fun onAdDismissedFullScreenContent() {
                        myAd.setState(context, null, AdState.Close)
                    }

                    override fun onAdClicked() {
                        myAd.setState(context, null, AdState.AdClick)

                    }

                }

                // The context must be an Activity, otherwise this cast throws.
                ad.show(context as Activity, OnUserEarnedRewardListener {
                    // Done marks that the reward was earned, which is separate from Close when the
                    // ad is dismissed.
                    myAd.setState(context, null, AdState.Done)
                })

            }

            else -> {
                myAd.setState(context, null, AdState.Error)
            }
        }
    }
}
