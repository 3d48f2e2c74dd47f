package com.sollalor.adx.activities

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.sollalor.adx.R
import com.sollalor.adx.enums.AdState
import com.sollalor.adx.objecs.AdmobAdOpen
import com.sollalor.adx.objecs.showAd
import com.sollalor.adx.utils.elog

class ReturnAppActivty : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_preload_return_app)
        try {
            supportActionBar?.hide()
        }catch (e:Exception){

        }
        // This placeholder screen closes only through the ad's end states.
        showAd(AdmobAdOpen.admobAdOpen.myAd.ad_name, LinearLayout(this)) {
            when (it.adState) {
                AdState.Error -> finish()
                AdState.Close -> {
                    elog(".........................................onAdDismissedFullScreenContent")
                    // The used ad is gone from the cache; fetch a replacement for the next return.
                    AdmobAdOpen.admobAdOpen.fetchAd()
                    finish()
                }
                else -> {}
            }
        }
    }
}
