package com.sollalor.submodule.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.sollalor.submodule.ads.adx.AdmobAdOpen
import com.sollalor.submodule.utils.Debug
import my.core.R

class ReturnAppActivty : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_preload_return_app)
        try {
            supportActionBar?.hide()
        }catch (e:Exception){

        }
        // This placeholder screen closes only through these callbacks, so they are attached before
        // show below.
        val fullScreenContentCallback:FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                finish()
            }

            override fun onAdShowedFullScreenContent() {
            }

            override fun onAdDismissedFullScreenContent() {
                Debug.elog(".........................................onAdDismissedFullScreenContent")
                // Drops the used ad and starts fetching a replacement for the next return.
                AdmobAdOpen.appOpenAd = null
                AdmobAdOpen.admobAdOpen.fetchAd()
                finish()
            }
        }
        AdmobAdOpen.appOpenAd.fullScreenContentCallback = fullScreenContentCallback
        AdmobAdOpen.appOpenAd.show(this)
    }
}
