/*
 * Switches the process default locale and this activity's resource configuration to the given
 * language code, so later resource lookups use that language.
 */
package com.sollalor.adx.lang

import android.app.Activity
import android.content.res.Configuration
import java.util.Locale

fun setLocale(activity: Activity, languageCode: String?) {
    val locale = Locale(languageCode)
    Locale.setDefault(locale)
    val resources = activity.resources
    val configuration: Configuration = resources.configuration
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
