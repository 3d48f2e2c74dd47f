/*
 * Lets the user pick the app language from entries read from flags.json, saves the choice as JSON
 * under the LANGUAGE key, applies its locale, and reports to the app through an in-app message
 * whether the language code changed. The companion's check decides at startup: with nothing saved
 * it opens this screen, otherwise it restores the saved entry into the shared
 * CompassObject.language. onCreate records the previously saved code, builds and orders the list,
 * and loads two ad slots named by adTopLanguageName and adBottomLanguageName. Save and Skip both
 * write the choice, show a saved notice and pass done to timerInterval with 2000, and done sends
 * the message and closes the screen.
 */
package com.sollalor.adx.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.reflect.TypeToken
import com.sollalor.adx.databinding.ActivityLanguageBinding
import com.sollalor.adx.enums.LoadingType
import com.sollalor.adx.lang.getData
import com.sollalor.adx.lang.setData
import com.sollalor.adx.lang.setLocale
import com.sollalor.adx.lang.timerInterval
import com.sollalor.adx.objecs.InAppMessage
import com.sollalor.adx.objecs.SollalorInAppMessage
import com.sollalor.adx.objecs.loadAndShowAdWaitFor
import com.sollalor.adx.objecs.onAdClose
import com.sollalor.adx.utils.elog

import core.gallery.utils.gson
import core.gallery.utils.readJsonFile

import java.util.Locale

import sollalor.compass.model.CompassObject.language
import sollalor.compass.model.Language

open class LanguageActivity: SollalorActivity() {

    companion object {
        var LANGUAGE = "LANGUAGE"
        var LANGUAGE_PREF = LANGUAGE
        var First = "First"

        /** true on the first run (setupAppLanguage), false from settings (openSetLanguageActivity) */
        var IS_FIRST_SETUP_LANGUAGE = true
        var adTopLanguageName = ""
        var adBottomLanguageName = ""

        /**
         * Falls back to "English" only when nothing is saved and the shared language has an empty
         * flag; otherwise it returns the local name parsed from the saved JSON.
         */
        fun getUsedLangName(context: Context): String{
            val saved = getData(context as Activity, LANGUAGE)
            return if (saved == "" && language.flag == "") {
                "English"
            } else {
                gson.fromJson(saved, Language::class.java).local
            }
        }


        /**
         * Uses the same fallback rule as getUsedLangName, but yields "en" or the saved entry's
         * lang_code.
         */
        fun getUsedLangCode(context: Context): String{
            val saved = getData(context as Activity, LANGUAGE)
            return if (saved == "" && language.flag == "") {
                "en"
            } else {
                gson.fromJson(saved, Language::class.java).lang_code
            }
        }

        // When nothing is saved, this applies the locale of the US entry and opens the language
        // screen. Otherwise it restores the saved language and its locale, and tells the app that
        // the language is set up and unchanged.
        fun check(context: Context) {
            val activity = context as Activity
            var saved = getData(activity, LANGUAGE)
            if (saved == "") {
                // Nothing saved yet: use the language of the US entry and open the language screen
                val languages: ArrayList<Language> = ArrayList()
                val json = activity.readJsonFile("flags.json")
                val loaded: ArrayList<Language> = try {
                    gson.fromJson(json, object : TypeToken<ArrayList<Language>>() {}.type)
                } catch (e: Exception) {
                    ArrayList()
                }

                languages.addAll(loaded)


                if (languages.size>1) languages.sortBy { it.local }

                // The US entry's code is the locale applied before the user has chosen anything.
                val index = languages.indexOfFirst { it.country_code == "US" }
                setLocale(activity, languages[index].lang_code.toString())
                activity.startActivity(Intent(context, LanguageActivity::class.java))
                return
            } else {
                // Restoring into the shared language lets the adapter and sendSetupLanguage see
                // the saved choice.
                language = gson.fromJson(saved, Language::class.java)
                setLocale(activity, language.lang_code.toString())
                // isModified is false because the language was only restored, not changed.
                sendSetupLanguage(activity, false)
            }
        }

        /**
         * The payload reads the shared language, so language must already hold the chosen entry
         * when this runs.
         */
        private fun sendSetupLanguage(context: Context, isModified: Boolean) {
            SollalorInAppMessage.send(
                context, InAppMessage(
                    "hihoay:setup_language", mutableMapOf(
                        "langCode" to language.lang_code.toString(), "isModified" to isModified
                    )
                )
            )
        }

    }

    lateinit var binding: ActivityLanguageBinding
    lateinit var adapter: AdapterLanguage
    /** The language code saved before this screen opened; "" on the first run. */
    private var savedLangCode = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // supportActionBar!! throws when there is no action bar; the empty catch makes hiding
            // it optional.
            supportActionBar!!.hide()
        } catch (e: Exception) {
        }
        val saved = getData(this, LANGUAGE)
        // This is read before initActivity, which on the first run saves languages[0] at once.
        // savedLangCode therefore stays "" then, and done reports a change.
        if (saved != "") savedLangCode = gson.fromJson(saved, Language::class.java).lang_code.toString()
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        initActivity()
        loadAndShowAdWaitFor(adTopLanguageName, LoadingType.None, binding.llAdTop, onAdClose {})
        loadAndShowAdWaitFor(adBottomLanguageName, LoadingType.None, binding.llAdBottom, onAdClose {})
    }

    /** Tells the app the language is set up, and whether it changed, then closes this screen. */
    private fun done(langCode: String) {
        // Example: saved "fr" and chosen "fr" sends isModified false; chosen "de" sends true.
        sendSetupLanguage(this, langCode != savedLangCode)
        finish()
    }

    private fun initActivity() {
        setContentView(binding.root)

        elog("-------------->", Locale.getDefault().language)
        Firebase.analytics.logEvent("set_language_open", Bundle())
        var languages = ArrayList<Language>()
        val json = readJsonFile("flags.json")
        val loaded: ArrayList<Language> = try {
            gson.fromJson(json, object : TypeToken<ArrayList<Language>>() {}.type)
        } catch (e: Exception) {
            ArrayList()
        }
        // one entry per language code
        val unique = loaded.distinctBy { it.lang_code }
        // distinctBy returns a read-only list, so its items are copied into the mutable list that
        // is sorted and reordered below.
        val iterator = unique.iterator()
        while (iterator.hasNext()) {
            val item: Language = iterator.next()
            languages.add(item)
        }

        if (languages.size>1) languages.sortBy { it.local }

        // After sorting by local name, English is moved to the front.
        val enIndex = languages.indexOfFirst { it.lang_code == "en" }
        val english = languages[enIndex]
        languages.remove(english)
        languages.add(0, english)

        // The entry for the device language, if listed, then goes ahead of English. For example,
        // device "de" gives de, en, then the rest in sorted order; device "en" leaves English
        // first.
        try {
            for (index in languages.indices) {
                if (languages[index].lang_code == Locale.getDefault().language.toString()) {
                    val language = languages[index]
                    languages.removeAt(index)
                    languages.add(0, language)
                    break
                }
            }
        }catch (e: Exception){}

        val saved = getData(this, LANGUAGE)
        binding.icSave.visibility = View.INVISIBLE
        // First run: the top entry (device language or English) is saved and made current right
        // away, the back icon is hidden, and Save and Skip are shown.
        if (saved == "" && language.flag == "") {
            setData(this, LANGUAGE, languages[0].toJSON())
            language = languages[0]
            binding.icBack.visibility = View.GONE
            binding.icSave.visibility = View.VISIBLE
            binding.tvSkip.visibility = View.VISIBLE
        } else {
            // Otherwise the saved entry becomes current, and Save stays invisible until a row is
            // tapped.
            language = gson.fromJson(saved, Language::class.java)
            binding.tvSkip.visibility = View.GONE
        }


        binding.icBack.setOnClickListener { finish() }
        // A tap only changes the shared language and redraws the rows so the radio moves; nothing
        // is saved until Save is tapped.
        adapter = AdapterLanguage(this) {
            language = it
            binding.icSave.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
        }
        var index: Int
        // Skip saves the current entry but applies the device locale, not that entry's lang_code.
        binding.tvSkip.setOnClickListener {
            binding.tvSkip.visibility = View.GONE
            setData(this, LANGUAGE, language.toJSON())
            setLocale(this, Locale.getDefault().language)
            // The Boolean is concatenated, so the event name ends in "true" or "false".
            Firebase.analytics.logEvent("set_language_localization_" + (Locale.getDefault().language != "en"), Bundle())
            binding.icSave.visibility = View.GONE
            binding.toastSaved.visibility = View.VISIBLE
            try {
                // done receives the current code; any exception from it or from timerInterval is
                // swallowed.
                timerInterval(this, 2000) {
                    try {
                        done(language.lang_code.toString())
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }
        // Save stores the current entry and applies its own lang_code as the locale.
        binding.icSave.setOnClickListener {
            setData(this, LANGUAGE, language.toJSON())
            setLocale(this, language.lang_code.toString())
            Firebase.analytics.logEvent("set_language_localization_" + (language.lang_code.toString() != "en"), Bundle())
            binding.icSave.visibility = View.GONE
            binding.toastSaved.visibility = View.VISIBLE
            try {
                timerInterval(this, 2000) {
                    try {
                        done(language.lang_code.toString())
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Because the device-language entry was moved to the front, this is 0 whenever that
        // language is listed.
        index = languages.indexOfFirst { it.lang_code == Locale.getDefault().language.toString() }
        adapter.setData(languages)

        val savedNow = getData(this, LANGUAGE)
        // indexOf locates the saved entry through Language's equals.
        if (savedNow != "") binding.rcv.scrollToPosition(languages.indexOf(gson.fromJson(savedNow, Language::class.java)))
        binding.rcv.adapter = adapter
        // This scroll runs after the adapter is attached and takes the device-language row,
        // following the earlier scroll to the saved entry.
        binding.rcv.layoutManager!!.scrollToPosition(index)
    }

}
