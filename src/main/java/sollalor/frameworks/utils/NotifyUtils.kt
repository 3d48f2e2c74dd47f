/*
 * Builds and posts one auto-cancelling notification per call, and first creates its channel on
 * Android 8 and later so the post has a channel to go to.
 */
package sollalor.frameworks.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.sollalor.fcm.R

/**
 * Posts a notification with this title, text and small icon, in the push colour; tapping it starts
 * intent. It goes to the push channel, created on API 26 and later.
 */
fun Context.notify(intent: Intent, title: String, message: String, icon: Int) {
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val channel = getString(R.string.def_fcm_notify)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Creating a channel whose id already exists does not create a second one, so this can run
        // on every call.
        manager.createNotificationChannel(NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_DEFAULT))
    }
    // Each notification gets its own id and request code, so earlier ones keep their intents.
    val id = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
    // FLAG_IMMUTABLE is required from Android 12. FLAG_UPDATE_CURRENT matters only when two posts
    // share an id, as two calls in the same millisecond would; there the newer intent's extras
    // replace the older one's.
    val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    manager.notify(
        id, NotificationCompat.Builder(this, channel).setSmallIcon(icon).setContentTitle(title)
            .setColor(ContextCompat.getColor(this, R.color.def_fcm_notify))
            .setContentText(message).setContentIntent(pendingIntent).setAutoCancel(true).build()
    )
}
