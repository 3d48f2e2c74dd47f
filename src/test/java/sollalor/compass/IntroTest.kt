/*
 * Walks the first run from the language screen through the intro to home. It then checks the
 * once-per-version rule by calling AppSplash.showIntro directly and listening for the in-app
 * message sent back. The second test leaves the notification permission ungranted, to see the app
 * ask once and carry on.
 */
package sollalor.compass

import android.Manifest
import com.sollalor.adx.activities.AskNotifyPermissionActivity
import com.sollalor.adx.activities.IntroActivity
import com.sollalor.adx.activities.LanguageActivity
import com.sollalor.adx.activities.ShowType
import com.sollalor.adx.activities.SollalorActivity
import com.sollalor.adx.objecs.SollalorInAppMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sollalor.compass.activities.MainActivity
import sollalor.compass.ads.AppSplash

/** Job 3: the intro after the first language setup, then the notification step, then home. */
class IntroTest : AppTest() {
    @Test
    fun theThreePagesLeadHomeAndAreShownOncePerVersion() {
        val driver = AppDriver(setOf(Manifest.permission.POST_NOTIFICATIONS))
        driver.launch()
        driver.settle(until = { driver.top is LanguageActivity })
        driver.tap("ic_save").settle(until = { driver.top is IntroActivity })
        for (title in listOf("Welcome to Compass", "Know where you are", "Make it yours")) {
            // Each page must show its title within a second of the previous tap.
            driver.settle(maxMillis = 1_000, until = { driver.screenText().startsWith(title) })
            driver.tap("tv_next")
        }
        driver.settle(until = { driver.top is MainActivity })
        // Leaving the last page shows the Intro_Skip_Full ad, found among the tracked paid_ad
        // events.
        assertEquals("Intro_Skip_Full", driver.awaitEvent("paid_ad") { it["ad_unit_name"] == "Intro_Skip_Full" }["ad_unit_name"])

        // shown once for this app version: asking again only reports the intro as done
        var done: Any? = null
        // The receiver is registered before showIntro is called, so the isDone reply cannot arrive
        // unheard.
        SollalorInAppMessage.receiver(driver.app) { done = it.datas["isDone"] }
        AppSplash.showIntro(driver.top as SollalorActivity, ShowType.Once)
        driver.settle(maxMillis = 2_000, until = { done != null })
        assertEquals(true, done)
        assertTrue(driver.top is MainActivity)
    }

    @Test
    fun withNotificationsDeniedTheAppAsksOnceAndGoesOn() {
        val driver = AppDriver()
        driver.launch()
        driver.settle(until = { driver.top is LanguageActivity })
        driver.tap("ic_save").settle(until = { driver.top is IntroActivity })
        // tv_done ends the intro from its first page without paging through.
        driver.tap("tv_done")
        driver.settle(until = { driver.top is MainActivity })
        assertEquals(false, driver.awaitEvent("ask_notify_permission")["value"])
        // An AskNotifyPermissionActivity may still sit in the stack while finishing; only a live
        // one fails the check.
        assertFalse(driver.stack.any { it.get() is AskNotifyPermissionActivity && !it.get().isFinishing })
    }
}
