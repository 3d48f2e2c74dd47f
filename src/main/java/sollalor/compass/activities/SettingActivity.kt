/*
 * Hosts FragmentSetting over the stored compass background, which Glide loads from the saved URI.
 * setUpFragment puts one entry on the back stack. The system back callback finishes the activity
 * when that single entry is present, while the back button in the layout finishes it in every
 * case.
 */
package sollalor.compass.activities

import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.sollalor.adx.activities.SollalorActivity
import com.sollalor.compass.R
import com.sollalor.compass.databinding.ActivitySettingBinding
import sollalor.compass.Utils.getData
import sollalor.compass.fragment.FragmentSetting
import sollalor.compass.model.Compass

class  SettingActivity : SollalorActivity() {
    private lateinit var binding: ActivitySettingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Glide.with(this).load(Uri.parse(getData(this, Compass.BACKGROUND))).centerCrop()
            .into(binding.imgSettings)
        setUpFragment()


        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragments: Int = supportFragmentManager.backStackEntryCount
                // A back press with one entry closes the screen; with more entries the callback
                // consumes it without popping.
                if (fragments == 1) {
                    finish()
                }
            }
        })
        binding.back.setOnClickListener { finish() }


    }


    private fun setUpFragment() {
        val fragmentSetting: Fragment = FragmentSetting()
        val fragmentManagerSetting = supportFragmentManager
        val transactionSetting = fragmentManagerSetting.beginTransaction()
        transactionSetting.setReorderingAllowed(true)
        transactionSetting.replace(R.id.fragment_container_view, fragmentSetting, "FragmentSettingTag")
        // This entry makes backStackEntryCount 1, which the back callback checks; without it the
        // count stays 0 and system back would never finish the activity.
        transactionSetting.addToBackStack(null)
        transactionSetting.commit()
    }

}
