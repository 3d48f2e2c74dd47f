package sollalor.compass

import com.orhanobut.hawk.Hawk
import com.sollalor.adx.app.SollalorApplication
import com.sollalor.adx.utils.SESSION_SERVICE
import org.json.JSONObject
import sollalor.frameworks.utils.AppEnvironment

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

    override fun onNewMessageReceived(jsonMessageReceived: JSONObject) {
    }
}
