/*
 * Waits until SollalorActivity reports remote ad setup, then shows the loading text and loads the
 * ad named by setupComponent(). On Loaded it shows the cached ad. On Close, or on an error marked
 * isLast, Component.onAdShowDone sets isDoneSplash, starts the optional intent and leaves through
 * onBackPressed. Once isDoneSplash is set, further ad events are ignored.
 */
package com.sollalor.submodule.activities

import android.content.Intent
import com.sollalor.submodule.ads.adx.AdManager
import com.sollalor.submodule.ads.adx.MyAd
import com.sollalor.submodule.ads.callback.OnAdStateEvent
import com.sollalor.submodule.ads.enums.AdState

abstract class MyAdInterstitialBackActivity : SollalorActivity() {
    /**
     * Unblocks back and drops later ad events, so onAdShowDone runs at most once.
     */
    private var isDoneSplash = false

    // Back is blocked until the ad flow has finished.
    override fun onBackPressed() {
        if (isDoneSplash) {
            super.onBackPressed()
        }
    }

    override fun onAdRemoteLoaded(adManager: AdManager) {
        initView()

        // setupComponent() is called again at each use, so it should return the same values every
        // time.
        sollalorApplication.getAdManager(this).loadAdToCache(setupComponent().adName, null, mOnAdStateEvent)
    }

    private fun initView() {
        layoutSplashLoadingBinding.tvTipLoad.text = setupComponent().textLoading
    }


    var mOnAdStateEvent: OnAdStateEvent =
        object : OnAdStateEvent {
            override fun onEventAdState(ad: MyAd) {
                if (isDoneSplash) {
                    return
                }
                when (ad.adState) {
                    AdState.Loaded -> {
                        getAdApplication(sollalorApplication).getAdManager(this@MyAdInterstitialBackActivity)
                            .showAdCachedToView(
                                ad,
                                null,
                                this
                            )
                    }
                    AdState.Close -> {
                        setupComponent().onAdShowDone()
                    }
                    AdState.Error, AdState.Not_Instanceof -> {
                        // Errors where isLast is false are ignored, so the screen keeps waiting
                        // for a later event.
                        if (ad.isLast) {
                            setupComponent().onAdShowDone()
                        }
                    }
                    else -> {}
                }
            }
        }

    abstract fun setupComponent(): Component

    inner class Component {
        var adName: String
        /**
         * When null, onAdShowDone only leaves this screen and starts nothing.
         */
        var intent: Intent?
        var colorText: Int
        var textLoading: String
        var drawableBackground: Int

        constructor(adName: String, intent: Intent?, colorText:Int, textLoading: String, drawableBackground: Int) {
            this.adName = adName
            this.intent = intent
            this.colorText = colorText
            this.textLoading = textLoading
            this.drawableBackground = drawableBackground
        }

        /**
         * isDoneSplash must be set before onBackPressed(), or the override above would swallow the
         * call and the screen would stay open.
         */
        fun onAdShowDone() {
            isDoneSplash  = true;
            val intent = this.intent
            if (intent!=null) {
                startActivity(intent)
            }
            onBackPressed()
        }
    }
}
