/*
 * Builds the context whose resources activities use for text in the saved language.
 */
package sollalor.compass.Utils

import android.content.Context
import android.content.res.Configuration
import com.sollalor.adx.utils.MyCache
import java.util.Locale

/** A context whose resources use the language saved by AppSplash; none saved: this context. */
fun Context.contextLanguage(): Context {
    val code = MyCache.getStringValueByName(this, "Language_code")
    if (code.isEmpty()) return this
    val config = Configuration(resources.configuration)
    // Only the language is set, so a saved "fr" gives French strings with no country.
    config.setLocale(Locale(code))
    return createConfigurationContext(config)
}
