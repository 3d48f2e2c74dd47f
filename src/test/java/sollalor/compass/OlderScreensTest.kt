/*
 * Launches older screens directly by intent to check that they still work: the tutorial's language
 * check and its don't-show flag, the older exit prompt, and three older view bindings. Saved
 * values go through the compass Utils getData and setData, under the AppConstant and Compass keys.
 */
package sollalor.compass

import android.content.Intent
import android.view.LayoutInflater
import com.sollalor.compass.databinding.FragmentChangeCompatV2Binding
import my.core.databinding.DialogAdInterstitalToNextActivityBinding
import my.core.databinding.DialogUpgradeAppToPremiumBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import sollalor.compass.Utils.AppConstant
import sollalor.compass.Utils.getData
import sollalor.compass.Utils.setData
import sollalor.compass.activities.MainActivity
import sollalor.compass.activities.SetLanguageActivity
import sollalor.compass.activities.TutorialActivity
import sollalor.compass.ads.ExitActivity
import sollalor.compass.model.Compass

/** Classes of older versions that stay in the build, though the program starts none of them. */
class OlderScreensTest : AppTest() {
    @Test
    fun theTutorialAsksForALanguageFirstAndDontShowSkipsItLater() {
        val driver = AppDriver()
        driver.launch(Intent(driver.app, TutorialActivity::class.java))
        driver.settle(until = { driver.top is SetLanguageActivity })
        assertTrue(driver.screenText().contains("Français"))

        // With a language saved under AppConstant.LANGUAGE, the tutorial itself shows instead of
        // the language screen.
        setData(driver.app, AppConstant.LANGUAGE, """{"local":"English","lang_code":"en","country_code":"US"}""")
        driver.launch(Intent(driver.app, TutorialActivity::class.java))
        driver.settle(until = { driver.top is TutorialActivity }).tap("don_show")
        driver.settle(until = { driver.top is MainActivity })
        // don_show stores DONT under Compass.SHOWTUTORIAL, after which the next launch goes
        // straight to MainActivity.
        assertEquals("DONT", getData(driver.app, Compass.SHOWTUTORIAL))
        driver.launch(Intent(driver.app, TutorialActivity::class.java))
        // Waits both for home to be on top and for the tutorial to have left the stack.
        driver.settle(until = { driver.top is MainActivity && driver.stack.none { it.get() is TutorialActivity } })
    }

    @Test
    fun theOlderExitScreenAsksAndNoClosesIt() {
        val driver = AppDriver()
        driver.launch(Intent(driver.app, ExitActivity::class.java).putExtra("idads", "Exit_Bottom_Medium"))
        // No closes the prompt. As it was the only activity, the stack becomes empty.
        driver.settle(until = { driver.screenText().contains("to exit the application") }).tap("btn_no_exit")
        driver.settle(until = { driver.stack.isEmpty() })
    }

    @Test
    fun theOlderBindingsFindTheirViews() {
        val inflater = LayoutInflater.from(AppDriver().app)
        // Each inflate binds its views by id and throws if one is missing, so returning normally
        // is the whole check.
        FragmentChangeCompatV2Binding.inflate(inflater)
        DialogAdInterstitalToNextActivityBinding.inflate(inflater)
        DialogUpgradeAppToPremiumBinding.inflate(inflater)
    }
}
