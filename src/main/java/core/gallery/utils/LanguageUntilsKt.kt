/*
 * Sets both the JVM default locale and the activity's resource configuration to the given
 * language, so later resource lookups use it.
 */
@file:JvmName("LanguageUntilsKt")

package core.gallery.utils

import android.app.Activity
import java.util.Locale

fun setLocale(activity: Activity, languageCode: String?) {
    val locale = Locale(languageCode)
    Locale.setDefault(locale)
    val resources = activity.resources
    val config = resources.configuration
    config.setLocale(locale)
    resources.updateConfiguration(config, resources.displayMetrics)
}
