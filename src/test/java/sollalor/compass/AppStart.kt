/*
 * Turns a manual run of the app into one JUnit test configured only by system properties.
 * Permissions, sensor readings and the location are applied first, because AppDriver and the
 * Geocoder shadow must hold them before the launcher activity starts. After the launch, after the
 * first settle and after every step, show prints what the top screen and any dialog show and what
 * left the app, and writes a numbered PNG. At the end it prints the session service's stored users
 * and events.
 */
package sollalor.compass

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.location.Address
import org.junit.Test
import java.io.File
import java.util.Locale

/**
 * The start command (README): starts the app from its launcher against the loopback session
 * service, runs the user's steps, and after each prints the screen's text and writes its PNG.
 *   -Dapp.do="tap:Français;tap:ic_save;back;background;restart;wait:5"   steps, in order
 *     (item:rcv_change_compass:5 taps the 5th item of that list)
 *   -Dapp.grant=location,notifications                                  what the user allows when asked
 *   -Dapp.location=21.0285,105.8542 -Dapp.address="Street|District|City|Country"   the device's fix
 *   -Dapp.accelerometer=x,y,z -Dapp.magnetometer=x,y,z                  sensor readings (m/s², uT)
 *   -Dapp.out=target/app-start                                          where the PNGs go
 */
class AppStart : AppTest() {
    /**
     * A value like "0,0,9.81" becomes a FloatArray, and an unset property gives null so the
     * default reading stays. A part that is not a number throws NumberFormatException.
     */
    private fun floats(name: String) = System.getProperty(name)?.split(",")?.map { it.trim().toFloat() }?.toFloatArray()

    @Test
    fun start() {
        // Unknown names are ignored. An unset property splits into one empty name, so by default
        // nothing is granted.
        val granted = System.getProperty("app.grant", "").split(",").flatMap {
            when (it.trim()) {
                "location" -> AppDriver.LOCATION
                "notifications" -> setOf(Manifest.permission.POST_NOTIFICATIONS)
                else -> emptySet()
            }
        }.toSet()
        val driver = AppDriver(granted)
        floats("app.accelerometer")?.let { driver.accelerometer = it }
        floats("app.magnetometer")?.let { driver.magnetometer = it }
        // Destructuring takes the first two parts, so extra parts are ignored and fewer than two
        // throw.
        System.getProperty("app.location")?.split(",")?.let { (lat, lon) ->
            val parts = System.getProperty("app.address", "").split("|") + List(4) { "" }
            driver.setLocation(lat.toDouble(), lon.toDouble(), Address(Locale.getDefault()).apply {
                thoroughfare = parts[0].ifEmpty { null }
                subAdminArea = parts[1].ifEmpty { null }
                adminArea = parts[2].ifEmpty { null }
                countryName = parts[3].ifEmpty { null }
            })
        }
        val out = File(System.getProperty("app.out", "target/app-start"))
        println("session service: " + driver.server.url())
        // launch rather than launchHome, so a first run shows the language screen.
        driver.launch()
        show(driver, out, 0, "launch")
        // Without until, this runs until the app has been quiet for 2.5 seconds.
        driver.settle()
        show(driver, out, 1, "start")
        System.getProperty("app.do", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }.forEachIndexed { i, step ->
            when {
                step.startsWith("tap:") -> driver.tap(step.removePrefix("tap:"))
                // The step counts items from 1 and tapItem counts from 0, so
                // item:rcv_change_compass:5 taps position 4.
                step.startsWith("item:") -> step.split(":").let { driver.tapItem(it[1], it[2].toInt() - 1) }
                step == "back" -> driver.back()
                step == "background" -> driver.backgroundAndReturn()
                // until { true } returns once the launch is requested, and the settle after the
                // step lets it finish.
                step == "restart" -> driver.restart(until = { true })
                // quietMillis of Long.MAX_VALUE never ends the loop early, so wait:5 runs the app
                // for the full 5000 ms.
                step.startsWith("wait:") -> driver.settle(maxMillis = step.removePrefix("wait:").toLong() * 1000, quietMillis = Long.MAX_VALUE)
                else -> throw IllegalArgumentException("unknown step $step")
            }
            driver.settle()
            // PNG 0 is the launch and PNG 1 is the start, so step i is written as step-(i+2).png.
            show(driver, out, i + 2, step)
        }
        println("== session service store")
        println("users: " + driver.server.users())
        // A paid_ad event also prints its ad_unit_name after the event name.
        println("events: " + driver.server.events().map { e -> e["event"].toString() + ((e["data"] as? Map<*, *>)?.get("ad_unit_name")?.let { " $it" } ?: "") })
    }

    /**
     * Counts the external intents already printed, so each one is printed once across steps.
     */
    private var shownExternal = 0

    private fun show(driver: AppDriver, out: File, n: Int, step: String) {
        println("== [$n] $step")
        if (driver.stack.isEmpty()) {
            println("the app is closed")
            return
        }
        println("screen: " + driver.top.javaClass.simpleName + (driver.dialog?.let { " + dialog" } ?: ""))
        println("text: " + driver.screenText())
        driver.latestToast()?.let { println("toast: $it") }
        (driver.app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)?.let { println("clipboard: $it") }
        driver.external.drop(shownExternal).forEach {
            // For a chooser, the shared text is read from the wrapped intent in EXTRA_INTENT;
            // otherwise it comes from the intent itself.
            println("left the app: $it" + ((it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: it).getStringExtra(Intent.EXTRA_TEXT)?.let { t -> " text: $t" } ?: ""))
        }
        shownExternal = driver.external.size
        val png = File(out, "step-$n.png")
        driver.png(png)
        println("png: $png")
    }
}
