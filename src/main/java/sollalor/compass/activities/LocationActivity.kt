/*
 * Shows location info over the user's chosen compass background. onCreate inflates the layout,
 * loads the stored background URI into the image with Glide, then hosts FragmentLocationInfo with
 * the launching intent's extras. The fragment transaction adds a back-stack entry, and the back
 * callback uses that count to decide when to close the activity.
 */
package sollalor.compass.activities

import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.sollalor.adx.activities.SollalorActivity
import com.sollalor.compass.databinding.ActivityLocationBinding
import sollalor.compass.Utils.getData
import sollalor.compass.fragment.FragmentLocationInfo
import sollalor.compass.model.Compass

class LocationActivity : SollalorActivity() {
    private lateinit var binding: ActivityLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        Glide.with(this).load(Uri.parse(getData(this, Compass.BACKGROUND))).centerCrop()
            .into(binding.imgLocation)
        setupFragment()

        // Captured here because inside binding.apply, this refers to the binding, not the
        // activity.
        val activity = this
        binding.apply {
            back.setOnClickListener {
                activity.finish()
            }
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragments: Int = supportFragmentManager.backStackEntryCount
                // Finishes only at exactly one entry, the one setupFragment adds; at any other
                // count the press is consumed and nothing happens.
                if (fragments == 1) {
                    finish()
                }
            }
        })

    }

    private fun setupFragment() {
        val fragmentLocationInfo: Fragment = FragmentLocationInfo()
        // The fragment gets its input from the launching intent's extras, passed as its arguments.
        fragmentLocationInfo.arguments = intent.extras
        val fragmentManagers = supportFragmentManager
        val transaction = fragmentManagers.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.replace(
            binding.fragmentContainerViewLocation.id,
            fragmentLocationInfo, "FragmentLocationTag"
        )
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
