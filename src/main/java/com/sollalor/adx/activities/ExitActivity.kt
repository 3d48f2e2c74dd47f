/*
 * Runs the exit prompt. askExitApp starts this screen with an ad unit id. onCreate shows the
 * question panel and loads that ad into adxNativeExit. Yes switches to the goodbye panel and,
 * after waitToExit ms, calls runExitApp. The companion fields are shared settings read at the
 * moment of use, so ICON_EXIT_APP, waitToExit and runExitApp must be set before the prompt, or the
 * yes tap, that should use them.
 */
package com.sollalor.adx.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.sollalor.adx.databinding.MyLayoutAdExitAppBinding
import com.sollalor.adx.enums.LoadingType
import com.sollalor.adx.objecs.loadAndShowAdWaitFor
import com.sollalor.adx.objecs.onAdClose

/** Asks whether to leave the app: the app icon, an ad slot, yes and no. */
open class ExitActivity : SollalorActivity() {
    lateinit var myLayoutAdExitAppBinding: MyLayoutAdExitAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        myLayoutAdExitAppBinding = MyLayoutAdExitAppBinding.inflate(layoutInflater)
        // Requires the "idads" extra put by askExitApp; a missing value throws here.
        val idAds = intent.getStringExtra("idads")!!
        // Sets the content view with both panels hidden, so the next lines reveal only the
        // question panel.
        initViewAd()
        // The icon comes from the shared ICON_EXIT_APP, so it has to be assigned before the prompt
        // opens.
        myLayoutAdExitAppBinding.imvIcon.setImageResource(ICON_EXIT_APP)
        myLayoutAdExitAppBinding.layoutAds.visibility = View.VISIBLE
        myLayoutAdExitAppBinding.btnYesExit.setOnClickListener {
            toExitApp()
        }
        myLayoutAdExitAppBinding.btnNoExit.setOnClickListener {
            // Closes only this screen, not the app.
            this.finish()
        }
        // Loads the ad named by idAds into the native slot of the question panel, with
        // LoadingType.None and a close callback that does nothing.
        loadAndShowAdWaitFor(idAds, LoadingType.None, myLayoutAdExitAppBinding.adxNativeExit, onAdClose {})
    }
    fun showView(){

    }
    /**
     * Back presses are ignored, so this screen leaves only through its buttons or toExitApp.
     */
    override fun onBackPressed() {

    }
    /**
     * Hides both panels before showing the root; onCreate then shows the question, and toExitApp
     * the goodbye.
     */
    private fun initViewAd(){
        myLayoutAdExitAppBinding.layoutAds.visibility = View.GONE
        myLayoutAdExitAppBinding.layoutExit.visibility = View.GONE
        setContentView(myLayoutAdExitAppBinding.root)
    }
    fun toExitApp()
    {
        myLayoutAdExitAppBinding.layoutAds.visibility = View.GONE
        myLayoutAdExitAppBinding.layoutExit.visibility = View.VISIBLE
        // The 1 s ticks do nothing; exitApp runs once, after waitToExit ms of showing the exit panel.
        object:CountDownTimer(waitToExit,1000){
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                exitApp()
            }

        }.start()
    }
    private fun exitApp(){
            runExitApp(this)
    }

    companion object{
        /** Runs when the user confirmed, after waitToExit ms of the goodbye panel. */
        var runExitApp: (ExitActivity) -> Unit = { it.finishAffinity() }
        /**
         * Delay in ms before runExitApp. For example, the default 2500 keeps the goodbye panel up
         * for 2.5 s.
         */
        var waitToExit = 2500L
        var ICON_EXIT_APP = 0

        /**
         * Starts the prompt from homeActivity and passes idAd as the idads extra that onCreate
         * requires; a null idAd reaches onCreate as a missing value.
         */
        fun askExitApp(idAd: String?,homeActivity: Activity){
            val intent = Intent(homeActivity,ExitActivity::class.java)
            intent.putExtra("idads", idAd)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            homeActivity.startActivity(intent)
        }
    }
}
