/*
 * Shows the tutorial screen after applying the saved language. When no language is saved yet, it
 * applies the locale of the US entry from flags.json and opens the language screen instead. A
 * saved language is parsed from JSON before its locale is set. If the skip flag is already stored,
 * or either button is tapped, control passes to MainActivity and this activity finishes. The
 * don't-show button also stores that flag.
 */
package sollalor.compass.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.reflect.TypeToken
import com.sollalor.compass.databinding.ActivityTutorialBinding
import core.gallery.utils.gson
import core.gallery.utils.readJsonFile
import core.gallery.utils.setLocale
import sollalor.compass.Utils.AppConstant
import sollalor.compass.Utils.getData
import sollalor.compass.Utils.setData
import sollalor.compass.Utils.transparentStatusBar
import sollalor.compass.model.Compass
import sollalor.compass.model.CompassObject
import sollalor.compass.model.Language

class TutorialActivity : AppCompatActivity() {

    lateinit var binding: ActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        Firebase.analytics.logEvent("tutorial_open", Bundle())
        transparentStatusBar(this)
        binding = ActivityTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val lang: String? = getData(this, AppConstant.LANGUAGE)
        // An empty stored value is treated as no language chosen yet.
        if (lang=="") {
            val languageArrayList: ArrayList<Language> = ArrayList()
            val flagsJson = readJsonFile("flags.json")
            // Falls back to an empty list when the JSON can't be parsed
            val parsedLanguages: ArrayList<Language> = try {
                gson.fromJson(flagsJson, object : TypeToken<ArrayList<Language>>() {}.type)
            } catch (e: Exception) {
                ArrayList()
            }
            languageArrayList.addAll(parsedLanguages)

            if (languageArrayList.size > 1) {
                languageArrayList.sortBy { it.local }
            }
            // This looks up the US entry in the sorted list, and its lang_code is applied as the
            // locale before the language screen opens.
            val usIndex = languageArrayList.indexOfFirst {
                it.country_code == "US"
            }
            setLocale(this, languageArrayList[usIndex].lang_code.toString())
            Log.e("xxxxxxxx ", "toturial")
            val intent = Intent(this, SetLanguageActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            // The saved value is a JSON-serialized Language, and it is kept in the shared
            // CompassObject.
            CompassObject.language = gson.fromJson(lang, Language::class.java)
            setLocale(this, CompassObject.language.lang_code.toString())
        }
        val isShowTutorial = getData(this, Compass.SHOWTUTORIAL)
        // Any non-empty stored value skips the tutorial, such as the DONT written by the button
        // below.
        if (isShowTutorial != ""){
            startMain()
        }
        binding.donShow.setOnClickListener {
            Firebase.analytics.logEvent("tutorial_tic_dont", Bundle())
            setData(this,Compass.SHOWTUTORIAL,"DONT")
            startMain()
        }
        binding.done.setOnClickListener {
            Firebase.analytics.logEvent("tutorial_tic_done", Bundle())
            startMain()
        }

    }

    fun startMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    fun hideStatusAndNavigationBar() {
    }
}
