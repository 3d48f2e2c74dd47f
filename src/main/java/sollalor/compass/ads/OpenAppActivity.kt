/*
 * Shows the splash background. When onAdRemoteLoaded is called with an AdManager, it loads and
 * shows the open_app ad, then moves on to TutorialActivity. The ad's state callback drives the
 * flow: a shown ad replaces the content with an empty layout, and a done or closed ad moves on.
 */
package sollalor.compass.ads

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.sollalor.compass.R
import com.sollalor.compass.databinding.ActivityOpenAppBinding
import com.sollalor.submodule.activities.SollalorActivity
import com.sollalor.submodule.ads.adx.AdManager
import com.sollalor.submodule.ads.enums.AdState
import com.sollalor.submodule.ads.objects.MyAdZone
import sollalor.compass.activities.TutorialActivity

class OpenAppActivity : SollalorActivity() {
    lateinit var activityOpenAppBinding :ActivityOpenAppBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityOpenAppBinding = ActivityOpenAppBinding.inflate(layoutInflater)
        Glide.with(this).load(R.drawable.im_bg_open_app).into(activityOpenAppBinding.imvBgOpenApp)
        setContentView(activityOpenAppBinding.root)
        Firebase.analytics.logEvent("app_open", Bundle())
    }

    override fun onAdRemoteLoaded(adManager: AdManager) {
        adManager.loadAndShowAdToView("open_app", null,MyAdZone(this)) { ad ->
            when (ad.adState) {
                AdState.Done, AdState.Close ->
                  done()
                AdState.Show -> {
                    // Swapping in an empty layout removes the splash view while the ad is showing.
                    setContentView(LinearLayout(this))
                }
                // Error states move on only when isLast is set, so an earlier failure waits for
                // later states from the callback.
                AdState.Not_Instanceof, AdState.Error -> if (ad.isLast) done()
                else->{}
            }
        }
    }

    private fun done() {
        startActivity(Intent(this, TutorialActivity::class.java))
        finish()
    }
}
