/*
 * Loads and shows an AdMob interstitial for a MyAd, reporting every outcome through myAd.setState.
 * loadAd reuses a cached interstitial when there is one, and otherwise requests a new one and
 * hands it to setState with Loaded. showAd expects that ad in myAd.ad_cache and attaches the
 * revenue and full-screen callbacks before calling show. Revenue then arrives as Paid, and the
 * ad's lifecycle arrives as Show, Close or Error.
 */
package com.sollalor.adx.ad_network.admob

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.sollalor.adx.enums.AdState
import com.sollalor.adx.objecs.AdFormatManager
import com.sollalor.adx.objecs.MyAd
import com.sollalor.adx.utils.IS_TESTING
import com.sollalor.adx.utils.elog
import com.sollalor.adx.utils.RevenueTracker

import sollalor.frameworks.utils.sessionEventTracking

class InterstitialAd(hihoayActivity: Context) : AdFormatManager(hihoayActivity) {
    override fun loadAd(myAd: MyAd, viewContainer: LinearLayout) {
        elog("loadAd", myAd.ad_name)
        // A cached ad of another format fails the type check and falls through to a fresh load
        // instead of being reused.
        if(myAd.ad_cache != null && myAd.ad_cache is com.google.android.gms.ads.interstitial.InterstitialAd) {
            val interstitialAd = myAd.ad_cache as com.google.android.gms.ads.interstitial.InterstitialAd
            myAd.setState(context,interstitialAd, AdState.Loaded)
            return
        }
        var adRequest = AdRequest.Builder().build()
        var adUnitId = myAd.ad_id
        // Under IS_TESTING the configured unit id is replaced by a fixed one, so the load never
        // uses myAd.ad_id.
        if (IS_TESTING) {

            adUnitId = "ca-app-pub-3940256099942544/1033173712"

        }

        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // The LoadAdError is dropped, so callers only learn that loading failed and not
                // why.
                myAd.setState(context,null, AdState.Error)


            }

            override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                // showAd replaces this listener with one that reports revenue.
                interstitialAd.onPaidEventListener = OnPaidEventListener { }


                myAd.setState(context,interstitialAd, AdState.Loaded)
            }
        })

    }

    override fun showAd(myAd: MyAd,viewContainer: LinearLayout) {


        val ad = myAd.ad_cache
        // If ad_cache is null or holds another format, nothing is shown and Error is reported.
        if(ad is com.google.android.gms.ads.interstitial.InterstitialAd) {
            // valueMicros counts millionths of the currency unit, so 1500 means 0.0015. The
            // tracker and the event both get the raw micros value.
            ad.onPaidEventListener =
                OnPaidEventListener { adValue ->
                    RevenueTracker.tracking(context,adValue.valueMicros)
                    var data = mapOf(
                        "currency" to adValue.currencyCode,
                        "value" to adValue.valueMicros,
                        "ad_unit_name" to myAd.ad_name,
                        "ad_platform" to "Admob",
                        "ad_source" to "Admob",
                        "ad_format" to myAd.ad_format,
                        "precisionType" to adValue.precisionType,
                        "ad_id" to myAd.ad_id,
                        "ad_tag" to myAd.ad_tag,
                    )


                    context.sessionEventTracking("paid_ad", data)
                    myAd.setState(context,null, AdState.Paid)

                }
            // Both listeners are set before show so that the showed and dismissed events are not
            // missed.
            ad.fullScreenContentCallback = object : FullScreenContentCallback() {


                override fun onAdDismissedFullScreenContent() {

                    myAd.setState(context,null, AdState.Close)

                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    myAd.setState(context,null, AdState.Error)
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    myAd.setState(context,null, AdState.Show)
                }

                override fun onAdClicked() {
                    super.onAdClicked()

                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }
            }
            // This cast throws if the manager was built with a non-Activity Context.
            val activity = context as Activity
            ad.show(activity)
        }else{
            myAd.setState(context,null, AdState.Error)
        }




    }


}
