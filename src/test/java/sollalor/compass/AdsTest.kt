/*
 * Drives the home screen through AppDriver to check the interstitial slots in four cases: shown
 * behind a loading dialog before navigation goes on, shown in AdLoadingActivity followed by its
 * continue button, skipped on no fill, and skipped for a premium user. An ad counts as shown when
 * the loopback session service stores a paid_ad event. Each test only considers events stored
 * after the count it took at its start.
 */
package sollalor.compass

import android.widget.LinearLayout
import com.google.android.gms.ads.MobileAds
import com.sollalor.adx.activities.AdLoadingActivity
import com.sollalor.adx.enums.AdState
import com.sollalor.adx.enums.LoadingType
import com.sollalor.adx.objecs.countriesRemoteDatas
import com.sollalor.adx.objecs.loadAndShowAdWaitFor
import com.sollalor.adx.objecs.setupCountriesRemoteData
import com.sollalor.adx.utils.IS_PREMIUM
import com.sollalor.adx.utils.MyCache
import com.sollalor.adx.utils.RevenueTracker
import com.sollalor.adx.utils.SESSION_SERVICE
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import sollalor.compass.activities.MainActivity
import sollalor.compass.activities.SettingActivity
import java.net.ServerSocket

/** Job 9: named slots loaded and shown by config, behind the loading dialog or in AdLoadingActivity; premium shows none. */
class AdsTest : AppTest() {
    @After
    fun fill() {
        // MobileAds.testNoFill is process-wide, so without this reset one no-fill test would leave
        // every later test in the JVM unable to load ads.
        MobileAds.testNoFill = false
    }

    /** Asks for the home settings slot in AdLoadingActivity; the states its caller was given. */
    private fun inAdLoadingActivity(driver: AppDriver): List<AdState> {
        val states = mutableListOf<AdState>()
        val home = driver.top as MainActivity
        // States are collected as the callback fires. For a premium user it fires before this
        // returns; otherwise it fires only once the driver settles.
        home.loadAndShowAdWaitFor("Home_TapSettings_Full", LoadingType.Activity, LinearLayout(home)) { ad, _, _ -> states += ad.adState }
        return states
    }

    @Test
    fun homeButtonShowsItsAdBehindTheLoadingDialogThenGoesOn() {
        val driver = AppDriver().launchHome()
        // Events before this index were stored by earlier tests on the same service, so awaitEvent
        // skips them.
        val before = driver.events().size
        driver.tap("setting")
        // The dialog is checked right after the tap, before any settle, because it closes once the
        // ad is done.
        assertTrue(driver.dialog!!.isShowing)
        driver.settle(until = { driver.top is SettingActivity })
        assertNull(driver.dialog)
        // The stored paid_ad payload carries the slot name and its format, which here must be
        // interstitial.
        assertEquals("interstitial", driver.awaitEvent("paid_ad", before) { it["ad_unit_name"] == "Home_TapSettings_Full" }["ad_format"])
    }

    @Test
    fun adLoadingActivityShowsTheAdThenItsContinueButton() {
        val driver = AppDriver().launchHome()
        val before = driver.events().size
        val states = inAdLoadingActivity(driver)
        driver.settle(until = { driver.top is AdLoadingActivity && driver.shows("btn_continue") })
        // A single Close means the caller was told exactly once, after the ad was dismissed.
        assertEquals(listOf(AdState.Close), states)
        driver.awaitEvent("paid_ad", before) { it["ad_unit_name"] == "Home_TapSettings_Full" }
        driver.tap("btn_continue").settle(until = { driver.top is MainActivity })
    }

    @Test
    fun noFillStillLetsTheCallerGoOn() {
        // Set before the driver launches, so every ad request in this run, startup ones included,
        // gets no fill.
        MobileAds.testNoFill = true
        val driver = AppDriver()
        val before = driver.events().size
        driver.launchHome()
        driver.tap("setting").settle(until = { driver.top is SettingActivity })
        // With no fill, no dialog is left by the time SettingActivity is on top.
        assertNull(driver.dialog)
        driver.back().settle(until = { driver.top is MainActivity })
        val states = inAdLoadingActivity(driver)
        driver.settle(until = { driver.top is AdLoadingActivity && driver.shows("btn_continue") })
        // On no fill the caller gets Error instead of Close, and AdLoadingActivity still ends on
        // its continue button.
        assertEquals(listOf(AdState.Error), states)
        // events() gives names, so contains looks for any paid_ad stored since the test began.
        assertFalse(driver.events().drop(before).contains("paid_ad"))
    }

    @Test
    fun revenueAddsUpAndTheCountriesDataSetupEndsWhenTheServiceFails() {
        val driver = AppDriver()
        // The two additions must add up to 4000 in the stored total.
        RevenueTracker.addRevenue(driver.app, 1500)
        RevenueTracker.addRevenue(driver.app, 2500)
        assertEquals(4000L, RevenueTracker.getUserMetrics(driver.app, "user").totalRevenue)
        val service = SESSION_SERVICE
        // ServerSocket(0) takes a free port, and use releases it again, which leaves a loopback
        // address that refuses connections.
        SESSION_SERVICE = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" } // nothing listens there
        try {
            countriesRemoteDatas.clear()
            var done = false
            setupCountriesRemoteData(driver.app) { done = true }
            // The test passes as soon as the completion callback runs. If it never does, settle
            // throws after 30 seconds.
            driver.settle(until = { done })
        } finally {
            // Restored in finally, so later tests reach the loopback service even if settle
            // throws.
            SESSION_SERVICE = service
        }
    }

    @Test
    fun aPremiumUserIsShownNoAd() {
        val driver = AppDriver()
        MyCache.putBooleanValueByName(driver.app, IS_PREMIUM, true)
        val before = driver.events().size
        driver.launchHome()
        driver.tap("setting")
        // There is no dialog straight after the tap, so a premium user's navigation is not held up
        // by an ad load.
        assertNull(driver.dialog)
        driver.settle(until = { driver.top is SettingActivity }).back().settle(until = { driver.top is MainActivity })
        // the caller goes on at once, with no loading screen
        assertEquals(listOf(AdState.Error), inAdLoadingActivity(driver))
        driver.settle()
        // stack holds controllers, so get() gives each activity, and none may be an
        // AdLoadingActivity.
        assertFalse(driver.stack.any { it.get() is AdLoadingActivity } || driver.events().drop(before).contains("paid_ad"))
    }
}
