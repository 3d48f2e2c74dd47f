package sollalor.compass.activities

import com.sollalor.adx.activities.LanguageActivity

/**
 * The language screen under an older name. It names a home screen and an ad key, which the
 * library's language screen no longer reads.
 */
class SetLanguageActivity : LanguageActivity() {
    fun getHomeClass() = MainActivity::class.java

    fun getAdName()="bottom_language"
}
