/*
 * Opens Settings from home and checks its switches, rows and the screens it starts. The settings
 * and switch helpers wrap the tap-and-wait and the cast that every test repeats. Changes made in
 * Settings are checked back on home, after a restart, or in the started screen.
 */
package sollalor.compass

import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import com.limurse.iap.IapConnector
import com.sollalor.adx.activities.LanguageActivity
import com.sollalor.adx.activities.MoreAppActivity
import com.sollalor.adx.activities.PolicyActivity
import com.sollalor.adx.lang.setData
import com.sollalor.compass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sollalor.compass.activities.MainActivity
import sollalor.compass.activities.SettingActivity
import sollalor.compass.ads.AppSplash

/** A later run (language saved) from the launcher to home. */
fun AppDriver.shows(idName: String) = runCatching { find(idName) }.isSuccess

/** Job 7: Settings, its switches, dialogs and screens. */
class SettingsTest : AppTest() {
    private fun settings(driver: AppDriver) = driver.tap("setting").settle(until = { driver.top is SettingActivity })

    /**
     * Casts whatever view the name finds, so it throws ClassCastException if that view is not a
     * CompoundButton.
     */
    private fun switch(driver: AppDriver, name: String) = driver.find(name) as CompoundButton

    @Test
    fun magneticSwitchStartsOnAndOffHidesTheFieldOnHomeAcrossARestart() {
        val driver = AppDriver().launchHome()
        assertNull(driver.dialog)
        settings(driver)
        assertTrue(switch(driver, "switch_magnetic").isChecked && switch(driver, "switch_location").isChecked)
        driver.tap("switch_magnetic").back().settle(until = { driver.top is MainActivity })
        // Turning the switch off removes the uT field from home's text once home is back on top.
        assertFalse(driver.screenText().contains("uT"))
        // the next session asks for a rating first
        driver.restart()
        assertTrue(driver.screenText().contains("How was your"))
        driver.tap("tv_cancel")
        // The switch stays off after the restart, both on home and in Settings.
        assertFalse(driver.screenText().contains("uT"))
        settings(driver)
        assertFalse(switch(driver, "switch_magnetic").isChecked)
    }

    @Test
    fun rateFeedbackPolicyAndMoreAppsOpenWhatTheyName() {
        val driver = AppDriver().launchHome()
        settings(driver)
        // Each row opens a dialog or screen, recognised by a view id or by its activity. Back
        // closes it before the next row is tapped.
        driver.tap("Rate us").settle(until = { driver.shows("view_rate_bar") })
        driver.back().tap("Feedback").settle(until = { driver.shows("edt_feedback") })
        driver.back().tap("More apps").settle(until = { driver.top is MoreAppActivity })
        // the remote data's more_app entries
        assertTrue(driver.screenText().contains("Notes | Open | Weather | Open"))
        driver.back().settle(until = { driver.top is SettingActivity })
        driver.tap("Privacy policy").settle(until = { driver.top is PolicyActivity })
        val page = driver.top.findViewById<WebView>(com.sollalor.adx.R.id.wv_content)!!
        assertEquals("file:///android_asset/policy.html", shadowOf(page).lastLoadedUrl)
        // Opening the asset throws if policy.html is missing, so the loaded URL must point at a
        // real file.
        driver.app.assets.open("policy.html").close()
        // back goes to the class the settings passed
        driver.back()
        assertEquals(AppSplash::class.java.name, shadowOf(driver.app).peekNextStartedActivity().component!!.className)
    }

    @Test
    fun removeAdsShowsTheBillingFailureAndIsHiddenOncePaid() {
        val driver = AppDriver().launchHome()
        settings(driver).tap("Remove ads")
        val failure = driver.app.getString(com.sollalor.adx.R.string.oops_check_your_internet_connection_and_try_again)
        driver.settle(until = { driver.screenText().contains(failure) })
        IapConnector.recordPurchaseForTest("remove_ad")
        // The recorded purchase is picked up while the failure shows. The test waits until one
        // activity remains with a tv_cancel view.
        driver.settle(until = { driver.stack.size == 1 && driver.shows("tv_cancel") })
        settings(driver.tap("tv_cancel"))
        // Reopening Settings after the purchase leaves the Remove ads row hidden.
        assertEquals(View.GONE, driver.top.findViewById<View>(R.id.tv_remove_ad)!!.visibility)
    }

    @Test
    fun onlyAChangedLanguageRestartsAtTheSplash() {
        val driver = AppDriver().launchHome()
        settings(driver).tap("Language").settle(until = { driver.top is LanguageActivity })
        // English is already the language, so saving it returns to Settings without a restart.
        driver.tap("English").tap("ic_save").settle(until = { driver.top is SettingActivity })
        val before = driver.events().size
        driver.tap("Language").settle(until = { driver.top is LanguageActivity })
        driver.tap("Français").tap("ic_save")
        // Saving French does restart: an open_splash event follows the counted ones, then home
        // appears with no Settings left in the stack.
        driver.awaitEvent("open_splash", before)
        driver.settle(until = { driver.top is MainActivity })
        assertTrue(driver.stack.none { it.get() is SettingActivity })
    }
}
