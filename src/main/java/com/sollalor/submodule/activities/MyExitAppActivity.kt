package com.sollalor.submodule.activities

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import com.sollalor.submodule.ads.adx.AdManager
import com.sollalor.submodule.ads.adx.MyAd
import com.sollalor.submodule.ads.enums.AdFormat
import com.sollalor.submodule.ads.enums.AdState
import my.core.R
import my.core.databinding.MyLayoutAdExitAppBinding

open class MyExitAppActivity : SollalorActivity() {
    lateinit var myLayoutAdExitAppBinding: MyLayoutAdExitAppBinding

    override fun onAdRemoteLoaded(adManager: AdManager) {
        myLayoutAdExitAppBinding = DataBindingUtil.inflate(layoutInflater,R.layout.my_layout_ad_exit_app,null,false)
        // Requires the "idads" extra put by askExitApp; a missing value throws here.
        val idAds = intent.getStringExtra("idads")!!
        adManager.loadAdToCache(idAds,myLayoutAdExitAppBinding.adxNativeExit) {
            when(it.adState){
                AdState.Init, AdState.Show -> {

                }
                AdState.Loaded -> {
                    initViewAd()
                    showAdExitLoaded(it)
                }
                AdState.Error, AdState.Not_Instanceof -> {
                    // Errors before the last attempt are ignored; only the final failure falls
                    // back to the exit panel.
                    if (it.isLast) {
                        initViewAd()
                        toExitApp()
                    }
                }
                else -> {}
            }
        }
    }
    fun showView(){

    }
    /**
     * Back presses are ignored, so this screen leaves only through its buttons or toExitApp.
     */
    override fun onBackPressed() {

    }
    /**
     * Hides both panels before showing the root, so nothing is visible until a loaded ad or
     * toExitApp picks one.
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
        // The 1 s ticks do nothing; exitApp runs once, after 2.5 s of showing the exit panel.
        object:CountDownTimer(2500L,1000){
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                exitApp()
            }

        }.start()
    }
    private fun exitApp(){
            val i = Intent(Intent.ACTION_MAIN)
            i.addCategory(Intent.CATEGORY_HOME)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(i)
            finish()
            System.exit(0)
    }

    fun showAdExitLoaded(myAd: MyAd){
        when(myAd.adFormat){
            AdFormat.Banner, AdFormat.Native -> {
                myLayoutAdExitAppBinding.layoutAds.visibility = View.VISIBLE
                myLayoutAdExitAppBinding.layoutExit.visibility = View.GONE
                myLayoutAdExitAppBinding.btnYesExit.setOnClickListener{
                    toExitApp()
                }
                myLayoutAdExitAppBinding.btnNoExit.setOnClickListener{
                        // Closes only this screen, not the app.
                        this.finish()
                }
                val adManager = super.sollalorApplication.getAdManager(this)
                adManager.showAdCachedToView(myAd,myLayoutAdExitAppBinding.adxNativeExit){

                }
            }
            AdFormat.Interstitial -> {
                val adManager = super.sollalorApplication.getAdManager(this)
                adManager.showAdCachedToView(myAd,null){
                    // Every callback state except Show sends the user to the exit panel.
                    if(it.adState!=AdState.Show) toExitApp()
                }
            }
            else -> {

            }
        }
    }
    companion object{
        fun askExitApp(idAd: String?,homeActivity: SollalorActivity){
            val intent = Intent(homeActivity,MyExitAppActivity::class.java)
            intent.putExtra("idads", idAd)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            homeActivity.startActivity(intent)
        }
    }
}
