/*
 * Settings screen for the compass app, built on the view binding created in onCreateView.
 * onViewCreated hides the remove-ad entry for users who have paid to remove ads, then restores the
 * magnetic and location switches from MyCache before their listeners are attached. It fills the
 * top and bottom containers with small ads and wires each row's click. The language row listens
 * for a reply message, stores the chosen code and restarts the app at AppSplash; most other rows
 * go through onViewClicked, which picks an action by view id.
 */
package sollalor.compass.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.fragment.app.Fragment

import com.sollalor.adx.activities.MoreAppActivity
import com.sollalor.adx.dialog.DialogRateAndReview
import com.sollalor.adx.enums.LoadingType
import com.sollalor.adx.objecs.getSollalorActivity
import com.sollalor.adx.objecs.isPayRemoveAd
import com.sollalor.adx.objecs.loadAndShowAdWaitFor
import com.sollalor.adx.objecs.onAdClose
import com.sollalor.adx.objecs.openSetLanguageActivity
import com.sollalor.adx.objecs.setupAppLanguage
import com.sollalor.adx.objecs.openPolicyActivity
import com.sollalor.adx.objecs.showDialogRemoveAd
import com.sollalor.adx.objecs.SollalorInAppMessage
import com.sollalor.adx.utils.MyCache
import com.sollalor.compass.R
import com.sollalor.compass.databinding.FragmentSettingBinding

import sollalor.compass.activities.MainActivity
import sollalor.compass.ads.AppSplash

class FragmentSetting : Fragment() {

    /**
     * Holds the binding from onCreateView; every later access uses !!, so these methods must run
     * only after the view has been created.
     */
    var binding: FragmentSettingBinding? = null
    /**
     * Filled in onViewCreated from the activity's private preferences.
     */
    var preferences: SharedPreferences? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater);
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback supplies the host activity; when it reports a paid ad removal, the
        // remove-ad row is hidden entirely.
        requireActivity().getSollalorActivity { success, activity ->
            if (activity!!.isPayRemoveAd()) {
                binding!!.tvRemoveAd.visibility = View.GONE
            }
        }

        preferences = requireActivity().getPreferences(Context.MODE_PRIVATE)
        // Runs before checkMagneticField and checkLocationService attach their listeners, so
        // restoring the saved state does not write the same values straight back.
        setSwitchStates()
        checkMagneticField()
        checkLocationService()
        getVersionName()

        requireActivity().getSollalorActivity { success, activity ->
            activity!!.apply {
                // Each ad name is paired with its own container, so the top and bottom ads fill
                // separate slots.
                loadAndShowAdWaitFor(
                    "Settings_Top_Small",
                    LoadingType.None,
                    binding!!.llAdTop,
                    onAdClose { }
                )
                loadAndShowAdWaitFor(
                    "Settings_Bottom_Small",
                    LoadingType.None,
                    binding!!.llAdBottom,
                    onAdClose { }
                )
            }
        }

        binding!!.tvCross.setOnClickListener {
            MoreAppActivity.Open(requireActivity())
        }
        binding!!.constraintLayout2.setOnClickListener { onViewClicked(it) }
        binding!!.langSet.setOnClickListener {
            // The receiver is registered before the language screen opens, so its reply is caught
            // when it arrives.
            SollalorInAppMessage.receiver(requireContext()) { data ->
                if (data.key == "hihoay:setup_language") {
                    // Only an exact true counts as a change; any other value skips the save and
                    // the restart, but the receiver is still removed below.
                    if (data.datas.getValue("isModified") == true){
                        MyCache.putStringValueByName(
                            requireActivity(),
                            "Language_code",
                            data.datas.getValue("langCode").toString()
                        )

                        // Restart the app from the splash screen so the new language applies
                        activity?.let {
                            val intent = Intent(it, AppSplash::class.java)
                            // CLEAR_TASK together with NEW_TASK finishes the current task,
                            // including this screen, so the app comes back fresh from the splash.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                    }

                    // Runs for every message carrying this key, whether or not the language
                    // changed, so each tap on the row registers a single new receiver.
                    SollalorInAppMessage.unregister(requireActivity())
                }
            }
            requireActivity().openSetLanguageActivity(
                "Language_Top_Small",
                "Language_Bottom_Medium",
            )
        }

        binding!!.rateUs.setOnClickListener { onViewClicked(it) }
        binding!!.policy.setOnClickListener { onViewClicked(it) }
        binding!!.icAppFeedback.setOnClickListener { onViewClicked(it) }
        binding!!.tvRemoveAd.setOnClickListener { onViewClicked(it) }

    }

    private fun getVersionName() {
        var versionName: String? = null
        try {
            // Looks up this app's own package; if that lookup fails, the stack trace is printed
            // and versionName stays null.
            val packageInfo = requireContext().packageManager.getPackageInfo(
                requireActivity().packageName, 0
            )
            versionName = packageInfo.versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
        }
    }

    private fun setSwitchStates() {
        // Both keys default to true, so on a first run with nothing stored, both switches start
        // checked.
        val isLocation = MyCache.getBooleanValueByName(requireContext(), "location", true)
        val isCompass = MyCache.getBooleanValueByName(requireContext(), "mag_field", true)

        binding!!.switchMagnetic.isChecked = isCompass
        binding!!.switchLocation.isChecked = isLocation
    }

    private fun checkLocationService() {

        // Each toggle is stored at once under the same "location" key that setSwitchStates reads.
        binding!!.switchLocation.setOnCheckedChangeListener { _, isChecked ->
            MyCache.putBooleanValueByName(requireContext(), "location", isChecked)
        }
    }

    /**
     * Writes isChecked under "mag_field" in the given editor; apply() commits asynchronously, and
     * button is not read.
     */
    fun saveMagneticField(editor: SharedPreferences.Editor, button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            editor.putBoolean("mag_field", true)
        } else {
            editor.putBoolean("mag_field", false)
        }
        editor.apply()
    }

    private fun checkMagneticField() {

        // Uses the same "mag_field" key that setSwitchStates reads for the magnetic switch.
        binding!!.switchMagnetic.setOnCheckedChangeListener { buttonView, isChecked ->
            MyCache.putBooleanValueByName(requireContext(), "mag_field", isChecked)
        }
    }

    /**
     * Same as saveMagneticField, but for the "location" key.
     */
    fun saveLocation(editor: SharedPreferences.Editor, button: CompoundButton?, isChecked: Boolean) {
        editor.putBoolean("location", isChecked)
        editor.apply()
    }

    /**
     * The id is read before the callback so each branch can compare against it; the ids are
     * distinct, so at most one branch acts per click.
     */
    fun onViewClicked(view: View) {
        val id = view.id

        requireActivity().getSollalorActivity { success, activity ->
            if (id == R.id.lang_set) {
               requireActivity().setupAppLanguage("Language_Top_Small", "Language_Bottom_Medium")

            }

            if (id == R.id.ic_app_feedback) {
                DialogRateAndReview().showDialogFeedback(requireActivity()) {}
            }
            if (id == R.id.rateUs) {
                DialogRateAndReview().showDialogRateAndFeedback(requireActivity()) {}
            }

            if (id == R.id.policy) {
                // Opens the policy page from a bundled file name, with AppSplash passed as the
                // activity class.
                activity!!.openPolicyActivity("policy.html", AppSplash::class.java)
            }

            if (id == R.id.tv_remove_ad) {
                // Shows the remove-ad purchase dialog, with MainActivity passed as the activity
                // class.
                activity!!.showDialogRemoveAd(
                    "remove_ad,...,...",
                    MainActivity::class.java
                )
            }
        }
    }
}
