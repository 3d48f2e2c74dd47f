package sollalor.compass

import com.google.android.gms.ads.MobileAds
import com.sollalor.adx.activities.AskNotifyPermissionActivity
import com.sollalor.adx.activities.LanguageActivity
import com.sollalor.adx.lang.setData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import sollalor.compass.activities.MainActivity
import sollalor.compass.ads.AppSplash
import sollalor.frameworks.utils.sessionEventTracking

/** Job 1 (start) and job 11 (session tracking), from the launcher. */
class StartTest : AppTest() {
    @After
    fun fill() {
        MobileAds.testNoFill = false
    }

    @Test
    fun firstRunShowsTheSplashThenTheConfiguredSplashAdThenTheLanguageScreen() {
        val driver = AppDriver()
        driver.launch()
        assertTrue(driver.top is AppSplash)
        assertTrue(driver.screenText().contains("Version 1(1.0)"))
        driver.settle(until = { driver.top is LanguageActivity })
        // the splash ad shown is the slot the session service's ad config names
        assertEquals("open", driver.awaitEvent("paid_ad")["ad_format"])
        assertEquals("Splash_OpenApp_Full", driver.awaitEvent("paid_ad")["ad_unit_name"])
        // the device user was registered with the service, which keeps the app's events
        assertEquals(1, driver.server.users().size)
        driver.awaitEvent("open_app")
        assertEquals("user", driver.awaitEvent("open_splash")["source"])
    }

    @Test
    fun anEventTrackedByTheAppReachesTheSessionService() {
        val driver = AppDriver()
        driver.launch()
        driver.awaitEvent("open_splash")
        driver.app.sessionEventTracking("share_location", mapOf("value" to 1))
        assertEquals(1L, driver.awaitEvent("share_location")["value"])
    }

    @Test
    fun whenTheSplashAdFailsTheStartStillGoesOn() {
        MobileAds.testNoFill = true
        val driver = AppDriver()
        val before = driver.events().size
        driver.launch()
        driver.settle(until = { driver.top is LanguageActivity })
        driver.awaitEvent("open_splash", before)
        assertFalse(driver.events().drop(before).contains("paid_ad"))
    }

    @Test
    fun laterRunsGoToHomeThroughTheNotificationStep() {
        val driver = AppDriver()
        setData(driver.app, LanguageActivity.LANGUAGE_PREF, """{"local":"English","lang_code":"en","country_code":"US"}""")
        driver.launch()
        driver.settle(until = { driver.top is MainActivity })
        assertTrue(driver.external.none() && driver.stack.none { it.get() is LanguageActivity })
        // notifications were not allowed, so the app asked once and went on
        assertTrue(driver.events().contains("ask_notify_permission"))
    }
}
