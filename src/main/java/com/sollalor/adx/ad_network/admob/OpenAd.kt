/*
 * Loads and shows AdMob app-open ads for one MyAd entry and reports every outcome through
 * myAd.setState. loadAd reuses an AppOpenAd already held in myAd.ad_cache. Otherwise it requests a
 * new one and passes the loaded ad with Loaded, or null with Error. showAd only shows an AppOpenAd
 * it finds in myAd.ad_cache. It attaches the full-screen and paid-event callbacks first, so the
 * Show, Close, Error and Paid states arrive later from the SDK.
 */
package com.sollalor.adx.ad_network.admob

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.sollalor.adx.enums.AdState
import com.sollalor.adx.objecs.AdFormatManager
import com.sollalor.adx.objecs.MyAd
import com.sollalor.adx.utils.IS_TESTING
import com.sollalor.adx.utils.RevenueTracker
import com.sollalor.adx.utils.elog
import sollalor.frameworks.utils.sessionEventTracking

class OpenAd(hihoayActivity: Context): AdFormatManager(hihoayActivity) {
    override fun loadAd(myAd: MyAd, viewContainer: LinearLayout) {
        // A cached AppOpenAd is reported as Loaded at once, with no new request; viewContainer is
        // not used by either method.
        if (myAd.ad_cache != null && myAd.ad_cache is AppOpenAd){
            val ad_cache: AppOpenAd? = myAd.ad_cache as AppOpenAd?
            if (ad_cache != null) {
                myAd.setState(context, ad_cache, AdState.Loaded)
            }
            return
        }

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                myAd.setState(context, ad, AdState.Loaded)
            }
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                elog("OpenAd", "onAdFailedToLoad", loadAdError.message)
                myAd.setState(context, null, AdState.Error)
            }
        }
        // When IS_TESTING is true, a fixed ad unit id replaces myAd.ad_id, so the same request
        // path serves both modes.
        AppOpenAd.load(
            context, if (IS_TESTING) "ca-app-pub-3940256099942544/9257395921" else myAd.ad_id, AdRequest.Builder().build(), loadCallback)
    }

    override fun showAd(myAd: MyAd, viewContainer: LinearLayout) {
        val ad = myAd.ad_cache
        if (ad is AppOpenAd) {
            // The callback is set before show so that the Show, Close and Error transitions of
            // this display reach setState.
            ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    myAd.setState(context, null, AdState.Close)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    myAd.setState(context, null, AdState.Error)
                }

                override fun onAdShowedFullScreenContent() {
                    myAd.setState(context, null, AdState.Show)
                }
            })
            // Each paid event passes valueMicros to RevenueTracker, logs a paid_ad session event
            // combining the SDK value with the MyAd fields, and then reports Paid.
            ad.setOnPaidEventListener { adValue ->
                RevenueTracker.tracking(context, adValue.valueMicros)
                context.sessionEventTracking(
                    "paid_ad", mapOf(
                        "currency" to adValue.currencyCode,
                        "value" to adValue.valueMicros,
                        "ad_unit_name" to myAd.ad_name,
                        "ad_platform" to "Admob",
                        "ad_source" to "Admob",
                        "ad_format" to myAd.ad_format,
                        "precisionType" to adValue.precisionType,
                        "ad_id" to myAd.ad_id,
                        "ad_tag" to myAd.ad_tag
                    )
                )
                myAd.setState(context, null, AdState.Paid)
            }
            // show needs an Activity, so the Context given to the constructor must be one whenever
            // showAd runs.
            ad.show(context as Activity)
        } else {
            // Anything other than a cached AppOpenAd leaves nothing to show, which is reported as
            // Error.
            myAd.setState(context, null, AdState.Error)
        }
    }
}
