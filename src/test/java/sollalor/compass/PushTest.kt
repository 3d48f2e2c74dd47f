/*
 * Delivers push messages and token refreshes to the app's messaging service the way the system
 * would, by building the service from the intent's component with Robolectric. It then inspects
 * the notification posted through the shadow NotificationManager and the events the app tracks.
 * The token test reuses the service intent the app started itself, so the refreshed token reaches
 * the same service with the same extras.
 */
package sollalor.compass

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.sollalor.fcm.FCMService
import com.sollalor.fcm.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import sollalor.compass.ads.AppSplash

/** Job 10: push messages become notifications opening the app; a new token is tracked. */
class PushTest : AppTest() {
    /** Runs the app's service this intent starts, as the system does. */
    private fun deliver(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().startCommand(0, 1)
    }

    @Test
    fun aPushPostsItsNotificationWhichOpensTheSplashFromNotify() {
        val driver = AppDriver()
        // the service the manifest names for messages
        val service = driver.app.packageManager.resolveService(Intent(FirebaseMessagingService.MESSAGING_EVENT).setPackage(driver.app.packageName), 0)!!
        deliver(Intent(FirebaseMessagingService.MESSAGING_EVENT).setClassName(driver.app, service.serviceInfo.name).putExtras(bundleOf(
            "from" to "/topics/all", "gcm.notification.title" to "Full moon", "gcm.notification.body" to "Best night to find north", "campaign" to "moon"
        )))
        val posted = shadowOf(driver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Full moon", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Best night to find north", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(driver.app.getString(R.string.def_fcm_notify), posted.channelId)
        assertEquals(R.drawable.ic_fcm_notify, posted.smallIcon.resId)
        // Events already tracked are counted here, so awaitEvent looks only at those that come
        // after the tap.
        val before = driver.events().size
        posted.contentIntent.send()
        driver.settle(until = { driver.stack.any { it.get() is AppSplash } })
        val open = driver.awaitEvent("open_splash", before)
        assertEquals("notify" to "moon", open["source"] to open["campaign"])
    }

    @Test
    fun aNewTokenIsTrackedOnceNotificationsAreAllowedAndARefreshedOneOnALaterRun() {
        val driver = AppDriver(setOf(Manifest.permission.POST_NOTIFICATIONS)).launchHome()
        // the token the app fetched, which the messaging SDK also hands to the app's service
        val start = generateSequence { shadowOf(driver.app).nextStartedService }.first { it.getStringExtra("token") != null }
        assertEquals(start.getStringExtra("token"), driver.awaitEvent("new_fcm_token")["value"])
        // a later run (a new process, so no callback yet) asks again, as notifications were turned
        // off meanwhile; the token stays, and the SDK refreshes it after
        FCMService.newToken = {}
        shadowOf(driver.app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        driver.restart()
        // Reusing the started intent sends the refreshed token to the same service component.
        deliver(Intent(start).putExtra("token", "refreshed"))
        driver.awaitEvent("new_fcm_token") { it["value"] == "refreshed" }
    }
}
