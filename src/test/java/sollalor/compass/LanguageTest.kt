/*
 * Drives the first-run language screen, then checks both places the choice is stored: the
 * Language_code cache entry and the JSON saved under LanguageActivity.LANGUAGE_PREF. A restart
 * afterwards must reach home with neither the language screen nor the intro in the stack.
 */
package sollalor.compass

import com.sollalor.adx.activities.IntroActivity
import com.sollalor.adx.activities.LanguageActivity
import com.sollalor.adx.lang.getData
import com.sollalor.adx.utils.MyCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sollalor.compass.activities.MainActivity

/** Job 2: the language screen on the first run, and later runs that skip it. */
class LanguageTest : AppTest() {
    @Test
    fun pickingFrenchChangesTheAppsStringsAndLaterStartsSkipTheScreen() {
        val driver = AppDriver()
        driver.launch()
        driver.settle(until = { driver.top is LanguageActivity })
        // the device language (English) comes first and is the selection until the user picks
        assertTrue(driver.screenText().startsWith("Language | Skip | English"))
        // Picking a row and then tapping ic_save applies the choice.
        driver.tap("Français").tap("ic_save")
        driver.settle(until = { driver.top is IntroActivity })
        assertTrue(driver.screenText(), driver.screenText().contains("Bienvenue dans Boussole"))
        assertEquals("fr", MyCache.getStringValueByName(driver.app, "Language_code"))
        // The saved preference is JSON text, so a substring check on its lang_code field is
        // enough.
        assertTrue(getData(driver.app, LanguageActivity.LANGUAGE_PREF).contains("\"lang_code\":\"fr\""))

        driver.restart()
        assertTrue(driver.stack.none { it.get() is LanguageActivity || it.get() is IntroActivity })
    }

    @Test
    fun skipOnTheFirstRunKeepsTheTopLanguageAndGoesOn() {
        val driver = AppDriver()
        driver.launch()
        driver.settle(until = { driver.top is LanguageActivity })
        driver.tap("Skip")
        driver.settle(until = { driver.top is IntroActivity })
        // Skip stores the top row's code, English here, as the chosen language.
        assertEquals("en", MyCache.getStringValueByName(driver.app, "Language_code"))
    }
}
