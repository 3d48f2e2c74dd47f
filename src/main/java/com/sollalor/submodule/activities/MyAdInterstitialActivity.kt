/*
 * Shows a loading screen with a background image while the app's ad manager loads the named ad,
 * then reacts to its state events. On Loaded it shows the cached ad, and on Show it clears the
 * layout. On Close, Error or Not_Instanceof it starts the configured intent and finishes.
 * Subclasses supply all of these inputs through adInterstitialActivityConfig, which is read during
 * onCreate. The companion isDone flag is shared by every instance and, when true, stops the
 * navigation.
 */
package com.sollalor.submodule.activities

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.github.ybq.android.spinkit.SpinKitView
import com.sollalor.submodule.ads.adx.MyAd
import com.sollalor.submodule.ads.callback.OnAdStateEvent
import com.sollalor.submodule.ads.enums.AdState
import com.sollalor.submodule.app.SollalorApplication
import my.core.R

abstract class MyAdInterstitialActivity : AppCompatActivity() {
    /**
     * Set only when the ad reports Close, so an ad that errors leaves back blocked until finish()
     * runs.
     */
    private var isDoneSplash = false
    private lateinit var layoutLoadAd: LinearLayout
    private lateinit var bgSplashAdx: AppCompatImageView
    private lateinit var spinKit: SpinKitView
    private lateinit var txtVersionName: AppCompatTextView
    private lateinit var txtLoading: AppCompatTextView
    private lateinit var sollalorApplication: SollalorApplication

    // Back is blocked until the ad has been closed.
    override fun onBackPressed() {
        if (isDoneSplash) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_my_ad_interstital)
        initView()

        sollalorApplication = application as SollalorApplication

        // The ad manager reports progress back through mOnAdStateEvent, which drives the rest of
        // this screen.
        sollalorApplication.getAdManager(this).loadAdToCache(adInterstitialActivityConfig.adName, null, mOnAdStateEvent)
    }

    /**
     * finish() removes this loading screen from the back stack, so back from the next screen does
     * not return here.
     */
    protected fun onAdShowDone() {
        startActivity(adInterstitialActivityConfig.intentGo)
        finish()
    }

    private fun initView() {
        bgSplashAdx = findViewById(R.id.bg_splash_adx)
        layoutLoadAd = findViewById(R.id.layoutLoadAd)
        spinKit = findViewById(R.id.spin_kit)
        txtVersionName = findViewById(R.id.txt_version_name)
        txtLoading = findViewById(R.id.txt_loading)

        // resBackground is a drawable resource id, which Glide loads into the full-screen
        // background view.
        Glide.with(this).load(adInterstitialActivityConfig.resBackground).into(bgSplashAdx)
    }

    var mOnAdStateEvent: OnAdStateEvent = object : OnAdStateEvent {
        override fun onEventAdState(myAd: MyAd) {
            when (myAd.adState) {
                AdState.Init -> {
                    txtLoading.text = adInterstitialActivityConfig.txtLoading
                }
                AdState.Loaded -> {
                    sollalorApplication = application as SollalorApplication
                    sollalorApplication.getAdManager(this@MyAdInterstitialActivity).showAdCachedToView(
                        myAd,
                        null,
                        this
                    )
                }
                AdState.Show -> {
                    // The ad is now on screen, so the layout is swapped for an empty FrameLayout
                    // and the loading views are dropped.
                    setContentView(FrameLayout(this@MyAdInterstitialActivity))
                }
                // A failed or mismatched ad moves on at once, without setting isDoneSplash.
                AdState.Error, AdState.Not_Instanceof -> {
                    if (!isDone) {
                        onAdShowDone()
                    }

                }
                // The flag is set before navigating so back works if finish() has not taken effect
                // yet.
                AdState.Close -> {
                    isDoneSplash = true
                    if (!isDone)
                        onAdShowDone()
                }
                else -> {}
            }
        }
    }

    companion object{
        /**
         * Process-wide: one instance setting it to true stops Error and Close from navigating in
         * every later instance.
         */
        var isDone = false
    }
    abstract val adInterstitialActivityConfig: AdInterstitialActivityConfig


    /**
     * Inner class, so it can only be created from an instance of this activity, usually inside the
     * subclass's config override.
     */
    inner class AdInterstitialActivityConfig {
        var adName: String
        var txtLoading: String
        var resBackground = 0
        var intentGo: Intent

        constructor(adName: String, txtLoading: String, resBackground: Int, intentGo: Intent) {
            this.adName = adName
            this.txtLoading = txtLoading
            this.resBackground = resBackground
            this.intentGo = intentGo
        }
    }

}
