/*
 * Sets up the app process and turns incoming push messages into notifications. onCreate applies
 * the optional service address and initialises Hawk before calling super.onCreate, so both are in
 * place by the time the base application's setup runs.
 */
package sollalor.compass

import android.content.Intent
import com.orhanobut.hawk.Hawk
import com.sollalor.adx.app.SollalorApplication
import com.sollalor.adx.utils.SESSION_SERVICE
import com.sollalor.fcm.R
import org.json.JSONObject
import sollalor.compass.ads.AppSplash
import sollalor.frameworks.utils.AppEnvironment
import sollalor.frameworks.utils.notify

class CompassApplication : SollalorApplication() {
    override fun onCreate() {
        // The session service's address is a setting: the JVM system property sollalor.service.url.
        System.getProperty("sollalor.service.url")?.let {
            AppEnvironment.SERVICE_URL = it
            SESSION_SERVICE = it
        }
        Hawk.init(this).build()
        super.onCreate()
    }

    /**
     * Shows a push message as a notification that opens AppSplash with the message's data and its
     * sender ("from") as extras, so the open counts as coming from the notification.
     */
    override fun onNewMessageReceived(jsonMessageReceived: JSONObject) {
        val data = jsonMessageReceived.optJSONObject("data") ?: JSONObject()
        // A message without a notification part takes its title and body from data; with neither,
        // both are empty strings.
        val content = jsonMessageReceived.optJSONObject("notification") ?: data
        val intent = Intent(this, AppSplash::class.java)
        // NEW_TASK is needed to start an activity from the application context, and CLEAR_TASK
        // drops any existing screens so the splash starts a fresh task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        for (key in data.keys()) intent.putExtra(key, data.getString(key))
        intent.putExtra("from", jsonMessageReceived.optString("from"))
        notify(intent, content.optString("title"), content.optString("body"), R.drawable.ic_fcm_notify)
    }
}
