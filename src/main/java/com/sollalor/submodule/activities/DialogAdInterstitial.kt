/*
 * Shows a non-cancelable loading dialog, asks the application's ad manager to load an interstitial
 * ad into its cache, and then moves to the next activity. Ad state events drive the flow. Init
 * starts a one-time load timeout. Loaded asks the manager to show the cached ad. Show dismisses
 * the dialog. Error, Close or Not_Instanceof dismiss everything and start the target activity, as
 * does the timeout firing. The isDone flag is shared between the listener and the timer so that
 * only one path finishes.
 */
package com.sollalor.submodule.activities

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import com.github.ybq.android.spinkit.SpinKitView
import com.sollalor.submodule.ads.adx.MyAd
import com.sollalor.submodule.ads.callback.OnAdStateEvent
import com.sollalor.submodule.ads.enums.AdState
import com.sollalor.submodule.app.SollalorApplication
import my.core.R

class DialogAdInterstitial {
    /**
     * Once true, every later ad event returns at once and is not forwarded to the caller, so the
     * target activity is not started again by another path.
     */
    var isDone: Boolean = false
    /**
     * Created at most once per instance, on the first Init event, so callers check isInitialized
     * before cancelling it.
     */
    lateinit var mCountDownTimerOutTime: CountDownTimer
    lateinit var sollalorApplication: SollalorApplication
    lateinit var mDialogLoadAd: AlertDialog
    lateinit var layoutLoadAd: LinearLayout
    lateinit var spinKit: SpinKitView
    lateinit var txt_loading1: AppCompatTextView
    lateinit var txt_loading2: AppCompatTextView

    /**
     * Empty loading texts fall back to defaults. A null adName throws at the load call.
     */
    fun showDialogAdInterAndStartActivity(activity: Activity, adName: String?, textLoading1: String, textLoading2: String, intentGo: Intent?, onAdStateEvent: OnAdStateEvent?) {
        sollalorApplication = activity.application as SollalorApplication
        val textLoading2 = if (textLoading2.isEmpty()) "This action may appear ads!" else textLoading2
        val textLoading1 = if (textLoading1.isEmpty()) "Loading..." else textLoading1

        val onAdState = object : OnAdStateEvent {
            override fun onEventAdState(ad: MyAd) {
                if (isDone) {
                    return
                }
                when (ad.adState) {
                    AdState.Init -> {
                        isDone = false
                        // Start the load timeout only once
                        if (!this@DialogAdInterstitial::mCountDownTimerOutTime.isInitialized) {
                            // ad_max_load is in seconds; for example, 5 gives a 5000 ms timeout
                            // ticking once a second.
                            val time = (ad.ad_max_load * 1000).toLong()
                            mCountDownTimerOutTime = object : CountDownTimer(time, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                // On timeout the user goes on to the next activity without an ad.
                                override fun onFinish() {
                                    if (mDialogLoadAd.isShowing)
                                        mDialogLoadAd.dismiss()
                                    isDone = true
                                    activity.startActivity(intentGo)
                                }
                            }.start()
                        }
                        txt_loading2.visibility = View.VISIBLE
                    }

                    AdState.Loaded -> {
                        // Show the cached ad
                        val adManagerLoaded = sollalorApplication.getAdManager(activity)
                        // This listener is passed back in, so the events from showing the ad
                        // return to this same handler.
                        adManagerLoaded.showAdCachedToView(ad, null, this)
                    }

                    AdState.Show -> {
                        // The ad is on screen, so the load timeout no longer applies.
                        if (this@DialogAdInterstitial::mCountDownTimerOutTime.isInitialized)
                            mCountDownTimerOutTime.cancel()
                        if (mDialogLoadAd.isShowing)
                            mDialogLoadAd.dismiss()
                    }

                    // Terminal states: the ad will not be shown (any more), so the timeout is
                    // dropped and navigation proceeds.
                    AdState.Not_Instanceof, AdState.Close, AdState.Error -> {
                        isDone = true
                        if (this@DialogAdInterstitial::mCountDownTimerOutTime.isInitialized)
                            mCountDownTimerOutTime.cancel()
                        if (mDialogLoadAd.isShowing)
                            mDialogLoadAd.dismiss()
                        activity.startActivity(intentGo)
                    }

                    else -> {
                    }
                }
                // The caller's listener is told after this handler has acted, including on the
                // event that set isDone.
                onAdStateEvent?.onEventAdState(ad)
            }
        }

        val builder = AlertDialog.Builder(activity)
        val view: View = View.inflate(activity, R.layout.dialog_ad_interstital_to_next_activity, null)
        layoutLoadAd = view.findViewById(R.id.layoutLoadAd)
        spinKit = view.findViewById(R.id.spin_kit)
        txt_loading2 = view.findViewById(R.id.txt_loading2)
        txt_loading1 = view.findViewById(R.id.txt_loading1)
        txt_loading1.text = textLoading1
        txt_loading2.text = textLoading2
        // Hidden until the Init event reveals it.
        txt_loading2.visibility = View.GONE

        // The user cannot dismiss the dialog, so only the ad events or the timeout close it.
        builder.setCancelable(false)
        builder.setView(view)
        mDialogLoadAd = builder.create()
        mDialogLoadAd.show()
        // The dialog and text views are set before loading starts, because any event, even one
        // delivered during loadAdToCache, reads those lateinit fields.
        val adManager = sollalorApplication.getAdManager(activity)
        adManager.loadAdToCache(adName!!, null, onAdState)
    }
}
