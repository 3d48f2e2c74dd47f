/*
 * Holds one remote slot's settings, which Gson fills from JSON, plus the runtime state that AdCore
 * and the format managers share through setState. Gson skips the transient fields, so they start
 * from their defaults each time the config loads.
 */
package com.sollalor.adx.objecs

import android.content.Context
import com.sollalor.adx.enums.AdMediation
import com.sollalor.adx.enums.AdState

/**
 * One named ad slot of the remote ad config, with its loaded ad (ad_cache) and its current state.
 * A fresh MyAd is in the Error state, so a slot that is not configured reads as a failed load.
 */
class MyAd(var ad_name: String = "") {
    var ad_id: String = ""
    /** interstitial, open or reward: the formats of ad_network/admob. */
    var ad_format: String = ""
    var ad_mediation: String = "Admob"
    var ad_tag: String = ""
    var ad_enable: Boolean = true
    /** Seconds that must pass after a show before this slot shows again. */
    var ad_interval: Long = 0
    /** Seconds a load may take before it ends as Timeout. */
    var ad_timeout: Long = 15
    var ad_reload: Boolean = true

    @Transient
    var ad_cache: Any? = null

    @Transient
    var adState: AdState = AdState.Error

    @Transient
    var lastShowTime: Long = 0

    /** Receives every state change of this slot; set by loadAd and showAd. */
    @Transient
    var onStateChanged: ((MyAd) -> Unit)? = null

    val isAdReload: Boolean
        get() = ad_reload

    /**
     * Matches case-insensitively, so "admob" gives Admob, and any other text gives None.
     */
    fun adMediation(): AdMediation =
        AdMediation.values().firstOrNull { it.name.equals(ad_mediation, true) } ?: AdMediation.None

    fun setState(context: Context, adCache: Any?, state: AdState) {
        // A null adCache keeps what is already cached, so state-only updates never drop a loaded
        // ad.
        if (adCache != null) ad_cache = adCache
        // A shown full-screen ad is used up, so the next load fetches a new one.
        if (state == AdState.Show) {
            ad_cache = null
            lastShowTime = System.currentTimeMillis()
        }
        adState = state
        // The listener runs after the state is stored, so it reads the new adState.
        onStateChanged?.invoke(this)
    }

    /**
     * A lastShowTime of 0 means never shown, so the slot passes at once. With ad_interval 30, it
     * passes again 30000 ms after a show.
     */
    fun isCanShow(context: Context): Boolean =
        ad_enable && !context.isPayRemoveAd() &&
                System.currentTimeMillis() - lastShowTime >= ad_interval * 1000
}
