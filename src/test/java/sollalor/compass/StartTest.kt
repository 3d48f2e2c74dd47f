/*
 * Starts the app from the launcher and checks the splash, its ad and the events the session
 * service receives. It then calls the storage and networking helpers behind that service directly.
 * Each test first launches and waits for open_app or open_splash, so the session is set up before
 * any helper runs. MobileAds.testNoFill is a process-wide switch, so the @After hook resets it for
 * whichever test runs next.
 */
package sollalor.compass

import com.google.android.gms.ads.MobileAds
import com.sollalor.adx.activities.AskNotifyPermissionActivity
import com.sollalor.adx.activities.LanguageActivity
import com.sollalor.adx.lang.setData
import core.gallery.utils.toArrayList as galleryToArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import sollalor.adaptors.datasources.remote.UserTokenRemoteDataSource
import sollalor.adaptors.mapper.EntityMapper
import sollalor.adaptors.mapper.UserTokenMapper
import sollalor.compass.activities.MainActivity
import sollalor.compass.ads.AppSplash
import sollalor.compass.model.Obase
import sollalor.containers.ContextContainer
import sollalor.containers.RepositoryContainer
import sollalor.frameworks.database.JsonDatabase
import sollalor.frameworks.utils.AppEnvironment
import sollalor.frameworks.utils.getCacheUtils
import sollalor.frameworks.utils.pushDiscordNotify
import sollalor.frameworks.utils.sessionEventTracking
import sollalor.frameworks.utils.toArrayList
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking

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
        // The Int 1 is read back as the Long 1L.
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
        // Only events tracked after the count taken before launch are searched for a paid_ad.
        assertFalse(driver.events().drop(before).contains("paid_ad"))
    }

    @Test
    fun laterRunsGoToHomeThroughTheNotificationStep() {
        val driver = AppDriver()
        setData(driver.app, LanguageActivity.LANGUAGE_PREF, """{"local":"English","lang_code":"en","country_code":"US"}""")
        driver.launch()
        driver.settle(until = { driver.top is MainActivity })
        // A saved language skips the language screen, and no intent leaves the app on the way
        // home.
        assertTrue(driver.external.none() && driver.stack.none { it.get() is LanguageActivity })
        // notifications were not allowed, so the app asked once and went on
        assertTrue(driver.events().contains("ask_notify_permission"))
    }

    @Test
    fun aRejectedRegistrationOrLoginIsNoSuccess() {
        val driver = AppDriver()
        driver.launch()
        driver.awaitEvent("open_app")
        val users = RepositoryContainer(driver.app).userRepository
        // Appending to the endpoint sends register to a path the fake server rejects. register
        // must then report false rather than throw.
        users.remoteDataSource.endpoint += "closed/" // the service answers 404 there
        assertFalse(users.register())
        // a device user the service does not know, in the session's cache
        val session = ContextContainer.getInstance(driver.app)
        session.context.getCacheUtils().put(AppEnvironment.USER_AUTH_KEY, """{"_id":7,"username":"nobody","password":"x"}""")
        // login reads the cached user and must return false when the server refuses it.
        assertFalse(session.login())
    }

    @Test
    fun storesFindRecordsByTheirIdsAndBadInputEndsQuietly() {
        val driver = AppDriver()
        driver.launch()
        driver.awaitEvent("open_app")
        val db = JsonDatabase(File(driver.app.filesDir, "records.json").path, EntityMapper::class.java)
        val first = db.create(EntityMapper())
        val second = db.create(EntityMapper())
        // exists, update and delete each report success for the first record.
        assertTrue(db.exists(first) && db.update(first, EntityMapper()) && db.delete(first))
        assertNull(db.read(first))
        // Ids are not reused: after the first is deleted, the next id is still one past the
        // second.
        assertEquals(second + 1, db.create(EntityMapper()))
        // Both parsers return an empty list for input that holds no array, here the text null and
        // a blank string.
        assertEquals(emptyList<Obase>(), "null".toArrayList<Obase>())
        assertEquals(emptyList<Obase>(), " ".galleryToArrayList<Obase>())
        val tokens = UserTokenRemoteDataSource()
        // A token record with id 4242 written to the remote store must read back as non-null.
        runBlocking { assertNotNull(tokens.read(tokens.create(UserTokenMapper().apply { _id = 4242 }))) }
        // a webhook that cannot be reached is only logged
        val closed = ServerSocket(0).use { "http://127.0.0.1:${it.localPort}/" }
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Failures on background threads would reach the default handler, so it is swapped to
        // collect them and restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            pushDiscordNotify(mapOf("note" to "offline"), closed)
            // Waits until either a crash is collected or two elog lines begin with the URL.
            driver.settle(until = { crashes.isNotEmpty() || ShadowLog.getLogsForTag("elog").count { it.msg.startsWith(closed) } == 2 })
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
