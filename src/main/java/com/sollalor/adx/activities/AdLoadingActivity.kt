/*
 * Waits timeWait milliseconds, then starts the ad request on the main thread and keeps the loading
 * panel up until the ad reaches a final state. The ad callback then swaps to the continue panel,
 * passes the ad and this activity to processFeedback, and may queue a background reload. Both
 * settings live in the companion, so they are shared by every instance.
 */
package com.sollalor.adx.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.sollalor.adx.databinding.LayoutAdLoadingBinding
import com.sollalor.adx.enums.AdState
import com.sollalor.adx.enums.LoadingType
import com.sollalor.adx.lang.timerInterval
import com.sollalor.adx.objecs.MyAd
import com.sollalor.adx.objecs.loadAdsInBackgroud
import com.sollalor.adx.objecs.loadAndShowAdWaitFor
import com.sollalor.adx.objecs.screenTracking
import com.sollalor.adx.utils.AD_NAME

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/***
 * Shows a loading screen, then loads and shows the ad named by the AD_NAME extra
 */
class AdLoadingActivity : SollalorActivity() {

    /**
     * These are read only when the activity is created or the ad finishes, so callers must assign
     * them before starting the activity.
     */
    companion object {
        /**
         * Set for timeWait trước để có quảng cáo lên
         */
        var timeWait = 500L

        /**
         * Bắt xử lý khi load quảng cáo xong ví dụ như show lên
         */
        var processFeedback: (MyAd, AlertDialog?, AdLoadingActivity) -> Unit =
            { _, _, _ ->
            }
    }

    lateinit var binding: LayoutAdLoadingBinding
    /**
     * Stays empty until onCreate reads the intent.
     */
    var adName = ""
    override fun onResume() {
        // Records a screen view each time the activity comes to the front, before the superclass
        // resume runs.
        screenTracking("ad_loading_activity_view", "AdLoadingActivity")
        super.onResume()
    }

    /**
     * Any exception is swallowed here, including an uninitialised binding if this runs before
     * onCreate has set it.
     */
    private fun showContinueApp() {
        try {
            binding.llLoadAd.visibility = View.GONE
            binding.llBackApp.visibility = View.VISIBLE
            binding.btnContinue.setOnClickListener {
                finish()
            }
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes the text "null", because Kotlin's nullable toString is used, not
        // an empty string.
        adName = intent.getStringExtra(AD_NAME).toString()
        binding = LayoutAdLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            // The !! throws when there is no action bar, and the catch ignores it.
            supportActionBar!!.hide()
        } catch (ignored: Exception) {
        }

        binding.llLoadAd.visibility = View.VISIBLE
        binding.llBackApp.visibility = View.GONE
        binding.btnContinue.setOnClickListener {
            // Avoids calling finish on an activity that is already destroyed.
            if (!this.isDestroyed)
                finish()
        }

        timerInterval(this, timeWait) {
            // MainScope runs the launch on the main dispatcher, so the view changes in the
            // callback happen on the UI thread.
            MainScope().launch {
                this@AdLoadingActivity.loadAndShowAdWaitFor(
                    adName,
                    LoadingType.None,
                    LinearLayout(this@AdLoadingActivity)
                ) { adObject, _, _ ->
                    when (adObject.adState) {
                        // Only these final states switch the screen; any other state leaves the
                        // loading panel showing.
                        AdState.Timeout, AdState.Error, AdState.Done, AdState.Close -> {
                            showContinueApp()
                            processFeedback(adObject, null, this@AdLoadingActivity)
                            // A reload is queued only for a closed ad that is marked for reload,
                            // not after a timeout, error or done.
                            if (adObject.adState == AdState.Close && adObject.isAdReload) {
                                this@AdLoadingActivity.loadAdsInBackgroud(adObject.ad_name)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Close without a transition animation
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
