package sollalor.compass.activities

import com.sollalor.submodule.lang.LanguageActivity

/**
 * Supplies the base language screen with its home screen and the ad key it uses.
 */
class SetLanguageActivity : LanguageActivity() {
    override fun getHomeClass() = MainActivity::class.java

    override fun getAdName()="bottom_language"
}
