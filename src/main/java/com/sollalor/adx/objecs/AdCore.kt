/*
 * Entry points for ad slots. Each one finds a MyAd by name in remoteAdxies, picks a format manager
 * from its mediation and format, and follows it through MyAd.setState. loadAd and showAd install a
 * listener in the slot's onStateChanged, so a slot has one listener at a time, and a new load or
 * show replaces the earlier one. An absent name, or one with no manager, gets its callback at once
 * with a fresh MyAd in the Error state.
 */
package com.sollalor.adx.objecs

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.sollalor.adx.ad_network.admob.InterstitialAd
import com.sollalor.adx.ad_network.admob.OpenAd
import com.sollalor.adx.ad_network.admob.RewardAd
import com.sollalor.adx.enums.AdMediation
import com.sollalor.adx.enums.AdState
import com.sollalor.adx.utils.IS_ONE_AD_OPENING
import com.sollalor.adx.utils.remoteAdxies
import com.sollalor.fcm.toJson

/**
 * If several entries share a name, the first one in the list wins.
 */
fun Context.getAdByAdName(adName: String): MyAd? = remoteAdxies.firstOrNull { it.ad_name == adName }

fun Context.isHasAd(adName: String): Boolean = getAdByAdName(adName) != null

/** Ads may show over all, and the slot may show now (enabled, not premium, past its interval). */
fun Context.isCanShowOrLoadNow(adName: String): Boolean =
    getCanShowAdOverAll() && getAdByAdName(adName)?.isCanShow(this) == true

fun Context.isAdLoaded(adName: String): Boolean = getAdByAdName(adName)?.ad_cache != null

private val TERMINAL_STATES = setOf(AdState.Close, AdState.Error, AdState.Timeout, AdState.Done)

private fun Context.getAdFormatManager(myAd: MyAd): AdFormatManager? {
    // A new manager is made on each call. Format names match case-insensitively, so "Interstitial"
    // picks InterstitialAd.
    if (myAd.adMediation() != AdMediation.Admob) return null
    return when (myAd.ad_format.lowercase()) {
        "interstitial" -> InterstitialAd(this)
        "open" -> OpenAd(this)
        "reward" -> RewardAd(this)
        else -> null
    }
}

/**
 * Loads the named slot into its cache. callback runs once: loaded, or not (no such slot, a format
 * with no network here, a failed load, or no answer within ad_timeout seconds).
 */
fun Context.loadAd(
    adName: String,
    viewContainer: LinearLayout,
    callback: (isLoaded: Boolean, adResult: MyAd) -> Unit
) {
    val myAd = getAdByAdName(adName)
    val manager = myAd?.let { getAdFormatManager(it) }
    if (myAd == null || manager == null) {
        callback(false, myAd ?: MyAd(adName))
        return
    }
    val timeout = Handler(Looper.getMainLooper())
    // answered makes the callback fire once, for whichever comes first: Loaded or Error from the
    // manager, or the Timeout posted below.
    var answered = false
    myAd.onStateChanged = { ad ->
        if (!answered && ad.adState in setOf(AdState.Loaded, AdState.Error, AdState.Timeout)) {
            answered = true
            timeout.removeCallbacksAndMessages(null)
            // Detaching the listener keeps later states of this slot, such as Show, from reaching
            // a load callback.
            ad.onStateChanged = null
            callback(ad.adState == AdState.Loaded, ad)
        }
    }
    // ad_timeout is in seconds, so 15 gives a 15000 ms delay. The delay is posted before the load
    // starts, so a result the manager reports straight away still cancels it.
    timeout.postDelayed({ if (!answered) myAd.setState(this, null, AdState.Timeout) }, myAd.ad_timeout * 1000)
    myAd.setState(this, null, AdState.Init)
    manager.loadAd(myAd, viewContainer)
}

/** Shows the loaded slot; callback gets each state until the first of Close, Error, Timeout or Done. */
fun Context.showAd(adName: String, viewContainer: LinearLayout, callback: (adResult: MyAd) -> Unit) {
    val myAd = getAdByAdName(adName)
    val manager = myAd?.let { getAdFormatManager(it) }
    if (myAd == null || manager == null) {
        callback(myAd ?: MyAd(adName))
        return
    }
    myAd.onStateChanged = { ad ->
        IS_ONE_AD_OPENING = ad.adState !in TERMINAL_STATES
        if (ad.adState in TERMINAL_STATES) ad.onStateChanged = null
        callback(ad)
    }
    // The flag is raised before the show starts. Each later state then resets it, and the first
    // terminal state clears it.
    IS_ONE_AD_OPENING = true
    manager.showAd(myAd, viewContainer)
}

fun Context.loadAdsInBackgroud(vararg adNames: String) {
    for (adName in adNames) {
        if (isCanShowOrLoadNow(adName) && !isAdLoaded(adName)) {
            // A throwaway container is passed, and the result is ignored: a successful load simply
            // leaves the ad in the slot's cache.
            loadAd(adName, LinearLayout(this)) { _, _ -> }
        }
    }
}

fun Context.getConsentInformation(): ConsentInformation = UserMessagingPlatform.getConsentInformation(this)

fun Context.isCanRequestAds(): Boolean = getConsentInformation().canRequestAds()

/** The extras as a JSON object string. */
fun Bundle.bToJson(): String = toJson().toString()
