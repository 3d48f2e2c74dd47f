/*
 * Shows a splash screen while an ad loads, then opens the home intent that a subclass supplies
 * through its config. onCreate either leaves at once, when the companion flag says the splash has
 * already been shown, or builds the loading view and asks the application's ad manager to cache
 * the configured ad, with mOnAdStateEvent as the listener. That listener drives the rest of the
 * flow. Init starts a timeout sized from the ad's maximum load seconds, and Loaded cancels that
 * timeout and shows the ad in frameAdx. Show starts a three-second skip countdown for banner and
 * native ads. An error on the last ad, a close, Done, the timeout or a tap on skip all lead to
 * onAdSplashShowed. That method sets the flag, cancels the timers and starts home, so later events
 * and later creations in the same process skip the ad.
 */
package com.sollalor.submodule.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.sollalor.submodule.ads.adx.MyAd
import com.sollalor.submodule.ads.callback.OnAdStateEvent
import com.sollalor.submodule.ads.enums.AdFormat
import com.sollalor.submodule.ads.enums.AdState
import com.sollalor.submodule.app.SollalorApplication

import my.core.R

abstract class SplashAdActivity : AppCompatActivity() {

    private lateinit var icSkip: AppCompatTextView
    private lateinit var txtSkipAd: AppCompatTextView
    private lateinit var bgSplashAdx: AppCompatImageView
    private lateinit var frameAdx: LinearLayout
    private lateinit var layoutLoadAd: LinearLayout
    private lateinit var txtLoading: AppCompatTextView
    private lateinit var txtVersionName: AppCompatTextView
    /**
     * Created only on the first Init event; it is cancelled on Loaded or when leaving.
     */
    private lateinit var mCountDownTimerOutTime: CountDownTimer
    lateinit var mCountDownTimerLoad: CountDownTimer

    lateinit var sollalorApplication: SollalorApplication

    /**
     * Read again on each use (view setup, ad load, background, leaving) rather than cached here.
     */
    protected abstract fun getSplashAdActivityConfig(): SplashAdActivityConfig

    class SplashAdActivityConfig {


        var adName: String
        var intentHome: Intent
        var isDarkTheme: Boolean = false
        var textLoading: String = ""
        /**
         * Passed to Glide's load(Int), so it is treated as a drawable resource id.
         */
        var backgroudSplash: Int = 0

        constructor(adName: String, intentHome: Intent, isDarkTheme: Boolean, textLoading: String,backgroudSplash:Int) {
            this.adName = adName
            this.intentHome = intentHome
            this.isDarkTheme = isDarkTheme
            this.textLoading = textLoading
            this.backgroudSplash = backgroudSplash
        }
    }

    /**
     * Back does nothing until the flag is set, so the user cannot leave during the ad phase.
     */
    override fun onBackPressed() {
        if (SPLASH_SHOWED) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sollalorApplication = application as SollalorApplication

        // The views are never inflated on this path; onAdSplashShowed touches only the timers, and
        // it guards the lateinit ones with isInitialized.
        if (SPLASH_SHOWED) {
            onAdSplashShowed()
        } else {
            initView()
            sollalorApplication.getAdManager(this).loadAdToCache(getSplashAdActivityConfig().adName, null, mOnAdStateEvent)
        }
    }

    /**
     * The ad frame and both skip controls stay hidden while the loading text shows.
     */
    private fun showLoad() {
        layoutLoadAd.visibility = View.VISIBLE
        frameAdx.visibility = View.GONE
        hideSkip()
    }

    private fun hideLoad() {
        layoutLoadAd.visibility = View.GONE
        frameAdx.visibility = View.VISIBLE
    }

    private fun initView() {
        try {
            if (actionBar != null) {
                actionBar!!.hide()
            }
        } catch (e: Exception) {

        }

        setContentView(R.layout.layout_my_splash)
        bgSplashAdx = findViewById(R.id.bg_splash_adx)
        icSkip = findViewById(R.id.ic_skip)
        txtSkipAd = findViewById(R.id.txt_skip_ad)
        frameAdx = findViewById(R.id.frame_adx)
        layoutLoadAd = findViewById(R.id.layoutLoadAd)
        txtVersionName = findViewById(R.id.txt_version_name)
        txtLoading = findViewById(R.id.txt_loading)
        Glide.with(this).load(getSplashAdActivityConfig().backgroudSplash).into(bgSplashAdx)

        txtSkipAd.setOnClickListener {
            onAdSplashShowed()
        }

        // An empty configured text falls back to the string resource.
        if (getSplashAdActivityConfig().textLoading.isEmpty()) {
            txtLoading.text = getString(R.string.this_action_may_contains_ads_n_remove_ads_if_you_find_it_annoying)
        } else {
            txtLoading.text = getSplashAdActivityConfig().textLoading
        }
        // If the package lookup fails, the label falls back to a fixed loading text.
        txtVersionName.text = try {
            val pInfo = packageManager.getPackageInfo(this.packageName, 0)
            "Version ${pInfo.versionName} init..."
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Loading App.."
        }

        // A dark theme changes only the loading text colour.
        if (getSplashAdActivityConfig().isDarkTheme) {
            txtLoading.setTextColor(resources.getColor(R.color.colorBlack))
        }
        showLoad()
    }

    /**
     * Internal so that OutTimeCountDownTimer can call it. The flag is set first so the listener
     * ignores any events that arrive afterwards.
     */
    internal fun onAdSplashShowed() {
        SPLASH_SHOWED = true
        if (this::mCountDownTimerLoad.isInitialized) {
            mCountDownTimerLoad.cancel()
        }
        if (this::mCountDownTimerOutTime.isInitialized) {
            mCountDownTimerOutTime.cancel()
        }
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        startActivity(getSplashAdActivityConfig().intentHome)
        finish()
    }

    /**
     * The numeric countdown shows first; the clickable skip text appears only when mCountDownTimer
     * finishes.
     */
    private fun showSkip() {
        hideLoad()
        icSkip.visibility = View.VISIBLE
        txtSkipAd.visibility = View.GONE
        mCountDownTimer!!.start()
    }

    private fun hideSkip() {
        icSkip.visibility = View.GONE
        txtSkipAd.visibility = View.GONE
    }

    /**
     * Runs for three seconds with one-second ticks, then swaps the countdown for the tappable skip
     * text.
     */
    var mCountDownTimer: CountDownTimer? = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 2500 ms remaining shows "2".
            icSkip.text = "${millisUntilFinished.toInt() / 1000}"
        }

        override fun onFinish() {
            icSkip.visibility = View.GONE
            txtSkipAd.visibility = View.VISIBLE
        }
    }


    var mOnAdStateEvent: OnAdStateEvent = object : OnAdStateEvent {
        // Every event after the flag is set is dropped, so a late ad cannot show over or after the
        // home screen.
        override fun onEventAdState(ad: MyAd) {
            if (SPLASH_SHOWED) {
                return
            }
            when (ad.getAdState()) {
                AdState.Error -> {
                    // An error ends the splash only when ad.isLast() is true; otherwise the
                    // activity waits for further events.
                    if (ad.isLast()) {
                        onAdSplashShowed()
                    }
                }
                AdState.Init -> {
                    // Starts the out-time timer once, at the first ad's load
                    if (!this@SplashAdActivity::mCountDownTimerOutTime.isInitialized)
                        // ad_max_load is multiplied as seconds; for example, 5 gives a 5000 ms
                        // timeout before home opens.
                        mCountDownTimerOutTime = OutTimeCountDownTimer(this@SplashAdActivity, (ad.ad_max_load * 1000).toLong()).start()
                }
                AdState.Loaded -> {
                    // Guarded because Loaded can arrive without Init having started the timer.
                    if (this@SplashAdActivity::mCountDownTimerOutTime.isInitialized)
                        mCountDownTimerOutTime.cancel()
                    hideLoad()
                    // The listener is passed on so that the Show and Close events for this ad come
                    // back here.
                    sollalorApplication.getAdManager(this@SplashAdActivity).showAdCachedToView(ad, frameAdx, this)
                }
                AdState.Show -> {
                    when (ad.getAdFormat()) {
                        AdFormat.Banner -> {
                            showSkip()
                        }
                        AdFormat.Interstitial -> {
                            // Full-screen formats replace the splash layout with an empty one, so
                            // the loading views are not left behind the ad.
                            setContentView(LinearLayout(this@SplashAdActivity))
                        }
                        AdFormat.Native -> {
                            showSkip()
                        }
                        AdFormat.Reward -> {
                            setContentView(LinearLayout(this@SplashAdActivity))
                        }
                        else -> {
                        }
                    }
                }
                AdState.Close -> {
                    // Full-screen ads leave on close, whether or not a reward was earned.
                    if (ad.getAdFormat() == AdFormat.Interstitial || ad.getAdFormat() == AdFormat.Reward) {
                        onAdSplashShowed()
                    }
                }
                AdState.Done -> {
                    // Done leads home only for interstitials; other formats rely on Close, the
                    // skip text or the timeout.
                    if (ad.getAdFormat() == AdFormat.Interstitial) {
                        onAdSplashShowed()
                    }
                }
                else -> {
                }
            }
        }
    }


    companion object {
        /**
         * A process-wide static flag; nothing shown here resets it.
         */
        var SPLASH_SHOWED = false
    }
}
