/*
 * Plays the Android system and a user around Robolectric's activity controllers. TestServer starts
 * one loopback session service per JVM and publishes its URL, and AppTest forces this from
 * @BeforeClass. AppDriver keeps its own back stack of controllers. settle idles the main looper in
 * small steps; each step starts the activities the app requested, destroys finishing ones, resumes
 * a stopped top screen, answers permission requests and pushes sensor readings, until a condition
 * holds or the app goes quiet. Screen queries walk only shown, on-screen views, and take a showing
 * dialog as the top window.
 */
package sollalor.compass

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.sollalor.adx.activities.LanguageActivity
import com.sollalor.adx.lang.setData
import com.sollalor.adx.utils.OPEN_AD_INITED
import com.sollalor.adx.utils.remoteAdxies
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import sollalor.compass.activities.MainActivity
import sollalor.compass.model.Compass
import sollalor.compass.model.CompassObject
import sollalor.compass.model.Language
import sollalor.compass.model.ModelCompass
import stubs.server.SessionServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The loopback session service, one per test JVM; the app finds it through the sollalor.service.url setting. */
object TestServer {
    /**
     * lazy means the first access, from any test class, starts the server and sets the property;
     * later accesses reuse the same server.
     */
    val server: SessionServer by lazy {
        SessionServer().start().also { System.setProperty("sollalor.service.url", it.url()) }
    }
}

/** Base of the tests that run the app: the service is up before Robolectric creates the Application. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [GeocoderShadow::class])
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startService() {
            // Reading the property is enough to run the lazy initializer before the Application is
            // created.
            TestServer.server
        }
    }
}

/** What the Geocoder answers in a run: the app creates its own Geocoders, so this shadow serves them all. */
@Implements(Geocoder::class)
class GeocoderShadow {
    companion object {
        /**
         * Shared by every Geocoder in the JVM. setLocation replaces it, and otherwise it keeps
         * whatever an earlier test set.
         */
        var addresses: List<Address> = emptyList()
        /** For each lookup so far, whether it ran on the UI thread. */
        val onUiThread = mutableListOf<Boolean>()

        @JvmStatic
        @Implementation
        fun isPresent() = true
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        // Recorded before answering, so a test can check that lookups ran off the main thread.
        onUiThread += Looper.myLooper() == Looper.getMainLooper()
        // take caps the answer at maxResults, so a request for 0 gets an empty list.
        return addresses.take(maxResults)
    }
}

/**
 * Runs the app under Robolectric as the system and a user do: starts the launcher activity, creates
 * each activity the app starts (its back stack, finishing and clearing), answers permission requests
 * with [granted], feeds the accelerometer and magnetometer, lets the main looper and real background
 * work run, and reads, taps and draws the screen on top.
 */
class AppDriver(var granted: Set<String> = emptySet()) {
    val app = RuntimeEnvironment.getApplication()
    val server = TestServer.server
    /**
     * Controllers in start order, with the last one as the top screen. start adds to it and close
     * removes from it.
     */
    val stack = mutableListOf<ActivityController<out Activity>>()
    /** Intents the app sent outside itself (store pages, settings, share, home). */
    val external = mutableListOf<Intent>()
    /**
     * 9.81 on z is standard gravity, so the default reading is that of a device lying face up.
     */
    var accelerometer = floatArrayOf(0f, 0f, 9.81f)
    var magnetometer = floatArrayOf(0f, 30f, -40f)
    /**
     * lastRequestedPermission keeps returning the latest request, so this set ensures each request
     * is answered only once.
     */
    private val answered = mutableSetOf<Any>()

    init {
        // Passing -Dapp.log sends Robolectric's log output to the console.
        if (System.getProperty("app.log") != null) ShadowLog.stream = System.out
        // A test starts a fresh app; what earlier tests of this JVM left in the process goes.
        CompassObject.language = Language()
        Compass.modelCompass = ModelCompass("", 0, 0, false)
        remoteAdxies.clear()
        OPEN_AD_INITED = false
        // Set up explicitly, under the authority androidx startup uses, so its initializers run in
        // the test process.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        // Registering both sensors lets getDefaultSensor find them, which feedSensors relies on
        // with !!.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        val location = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Location is on with GPS enabled, but there is no fix until setLocation gives one.
        location.setLocationEnabled(true)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Throws when the stack is empty, for example after every screen has closed.
     */
    val top: Activity get() = stack.last().get()

    /** A last known GPS fix and the address the Geocoder gives for it. */
    fun setLocation(latitude: Double, longitude: Double, address: Address) {
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        // Any earlier list is replaced, so every Geocoder lookup now answers with this single
        // address.
        GeocoderShadow.addresses = listOf(address)
    }

    /** A later run: the language is set up, so the launcher goes on to home. */
    fun launchHome(): AppDriver {
        // Stored before launch, so the launcher finds the language already chosen when it is
        // created.
        setData(app, LanguageActivity.LANGUAGE_PREF, """{"local":"English","lang_code":"en","country_code":"US"}""")
        launch()
        return settle(until = { top is MainActivity })
    }

    /** Closes every screen, then starts the app again from its launcher (its data kept). */
    fun restart(until: () -> Boolean = { top is MainActivity }): AppDriver {
        // Copied with toList because finish only marks each screen. step later closes them and
        // edits stack while settling.
        stack.toList().forEach { it.get().finish() }
        // Settles until nothing changes for half a second, which lets step destroy every finished
        // screen before the new launch.
        settle(quietMillis = 500)
        launch()
        return settle(until = until)
    }

    /** Starts the launcher activity the manifest names, as tapping the app icon does. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!) {
        start(intent)
    }

    /** Runs the app until until() holds or, without it, until nothing changed for quietMillis; at most maxMillis. */
    fun settle(maxMillis: Long = 30_000, quietMillis: Long = 2_500, until: (() -> Boolean)? = null): AppDriver {
        // Uses wall-clock time, not looper time, because real background threads need real time to
        // finish.
        val end = System.currentTimeMillis() + maxMillis
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            // Each round advances the main looper by 50 ms and runs the delayed posts due in that
            // window. The 10 ms of real sleep gives background threads time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            // Any change restarts the quiet window. Without until, the loop therefore ends only
            // after quietMillis with no screen started, closed or resumed and no permission
            // answered.
            if (step()) last = System.currentTimeMillis()
            if (until != null) {
                if (until()) return this
            } else if (System.currentTimeMillis() - last > quietMillis) return this
        }
        // With until, running out of time is a failure reported with the visible text. Without
        // until, reaching maxMillis just returns.
        if (until != null) throw AssertionError("the app did not reach the expected state; screen: " + screenText())
        return this
    }

    /** One round of system work; true when something changed. */
    private fun step(): Boolean {
        var changed = false
        while (true) {
            // Drains, in order, every activity start the app requested since the last round.
            val intent = shadowOf(app).nextStartedActivity ?: break
            start(intent)
            changed = true
        }
        for (c in stack.toList()) {
            // A finished screen is destroyed and removed here, not when finish() is called.
            if (c.get().isFinishing && (c.get() as LifecycleOwner).lifecycle.currentState != Lifecycle.State.DESTROYED) {
                close(c)
                changed = true
            }
        }
        stack.lastOrNull()?.let { c ->
            if ((c.get() as LifecycleOwner).lifecycle.currentState == Lifecycle.State.CREATED) {
                c.restart().resume()
                changed = true
            }
            // The call comes first in the expression so it still runs when changed is already
            // true.
            changed = answerPermissions(c.get()) || changed
        }
        // Readings go out every round but do not count as a change, so settle can go quiet while
        // listeners keep receiving them.
        feedSensors()
        return changed
    }

    private fun start(intent: Intent) {
        // Robolectric's stand-in for the permission dialog; step() answers the request itself.
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return
        // An implicit intent is resolved through the package manager. One that resolves to nothing
        // or to another package counts as leaving the app.
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        // && binds tighter than ||, so a MAIN intent with the HOME category is recorded as
        // external on its own, as going to the launcher.
        if (component == null || component.packageName != app.packageName || intent.action == Intent.ACTION_MAIN && intent.hasCategory(Intent.CATEGORY_HOME)) {
            external.add(intent)
            return
        }
        // CLEAR_TASK destroys every screen already on the stack before the new one starts.
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList().forEach { close(it) }
        val previous = stack.lastOrNull()
        // The old top is paused before the new screen is created, then stopped after it resumes,
        // in the order the system uses.
        if (previous != null && (previous.get() as LifecycleOwner).lifecycle.currentState == Lifecycle.State.RESUMED) previous.pause()
        // The activity is built from the resolved class with the started intent, so its
        // getIntent() sees the extras and flags the app set.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        // as on a device, sensors report as soon as a screen's listener registers in onStart
        stack.add(Robolectric.buildActivity(cls, intent).create().start().also { feedSensors() }.postCreate(null).resume().visible().topActivityResumed(true))
        // The old screen is stopped only when it is still STARTED and not finishing. A finishing
        // one is left for step to destroy.
        if (previous != null && !previous.get().isFinishing && (previous.get() as LifecycleOwner).lifecycle.currentState == Lifecycle.State.STARTED) previous.stop()
    }

    private fun close(c: ActivityController<out Activity>) {
        // Steps down from the current state one stage at a time: pause only if resumed, stop only
        // if at least started. An already destroyed screen is only removed.
        val state = (c.get() as LifecycleOwner).lifecycle.currentState
        if (state == Lifecycle.State.RESUMED) c.pause()
        if (state.isAtLeast(Lifecycle.State.STARTED)) c.stop()
        if (state != Lifecycle.State.DESTROYED) c.destroy()
        stack.remove(c)
    }

    private fun answerPermissions(activity: Activity): Boolean {
        // Robolectric records the last request made by the activity. With no request there is
        // nothing to answer.
        val request = shadowOf(activity).lastRequestedPermission ?: return false
        // add returns false for a request that was already answered.
        if (!answered.add(request)) return false
        val results = request.requestedPermissions.map { permission ->
            if (permission in granted) {
                // A granted permission is also granted to the app, so later permission checks
                // agree with the answer.
                shadowOf(app).grantPermissions(permission)
                PackageManager.PERMISSION_GRANTED
            } else PackageManager.PERMISSION_DENIED
        }.toIntArray()
        // The result goes straight to the activity, as the answer from a system dialog would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        return true
    }

    private fun feedSensors() {
        val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val shadow = shadowOf(sensorManager)
        // Skipped while nothing listens, so events are sent only once a screen has registered.
        if (shadow.listeners.isEmpty()) return
        for ((type, values) in listOf(Sensor.TYPE_ACCELEROMETER to accelerometer, Sensor.TYPE_MAGNETIC_FIELD to magnetometer)) {
            // copyOf gives each event its own array, so a listener that keeps or edits the values
            // cannot change the driver's readings.
            val sensor = sensorManager.getDefaultSensor(type)!!
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values.copyOf()).build())
        }
    }

    /** The dialog on top of the screen, if one shows. */
    val dialog: Dialog? get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /**
     * Queries read a showing dialog instead of the activity beneath it.
     */
    private val window: View get() = dialog?.window?.decorView ?: top.window.decorView

    /**
     * Walks depth first, parent before children, which gives layout order. A view that is not
     * shown is dropped with its subtree. With inSight, so is a view with no visible rectangle on
     * screen.
     */
    private fun views(view: View = window, inSight: Boolean = true): List<View> =
        if (!view.isShown || inSight && !view.getGlobalVisibleRect(Rect())) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), inSight) } } ?: emptyList())

    /** The texts shown on top, in layout order. */
    fun screenText(): String =
        views().filterIsInstance<TextView>().map { it.text.toString().trim() }.filter { it.isNotEmpty() }.joinToString(" | ")

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    /** The shown view with this id name. */
    fun find(idName: String): View = views().firstOrNull { v ->
        v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == idName
    } ?: throw AssertionError("no view '$idName' shown; screen: " + screenText())

    /** Names of the events the session service has stored, oldest first. */
    fun events(): List<String> = server.events().map { it["event"].toString() }

    /** Runs the app until the session service has stored an event with this name after the first skip ones. */
    fun awaitEvent(name: String, skip: Int = 0, test: (Map<String, Any>) -> Boolean = { true }): Map<String, Any> {
        // Assigned inside the until lambda, so the matching event is kept once settle returns.
        // settle throws if none arrives.
        var found: Map<String, Any>? = null
        settle(until = {
            @Suppress("UNCHECKED_CAST")
            found = server.events().drop(skip).firstOrNull { it["event"] == name && test(it["data"] as Map<String, Any>) }
            found != null
        })
        // data holds the event's payload map, which is what the test predicate saw and what
        // callers receive.
        @Suppress("UNCHECKED_CAST")
        return found!!["data"] as Map<String, Any>
    }

    /**
     * Taps the shown view with this text, content description or id name (or the first clickable parent,
     * or the switch itself), first scrolling a shown scroll view to it when it lies out of sight, as a user does.
     */
    fun tap(label: String): AppDriver {
        // A view matches by visible text (trimmed, ignoring case), by exact content description,
        // or by resource entry name. runCatching covers ids that have no resource name.
        val named = { v: View ->
            (v is TextView && v.text.toString().trim().equals(label, true)) || v.contentDescription?.toString() == label ||
                    (v.id != View.NO_ID && runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() == label)
        }
        // Visible views are tried first. Only then are views inside a shown scroll view searched
        // even when out of sight, and a match is scrolled on screen before the tap.
        val view = views().firstOrNull(named)
            ?: views().filterIsInstance<ScrollView>().firstNotNullOfOrNull { s -> views(s, false).firstOrNull(named) }
                ?.also { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
            ?: throw AssertionError("nothing shown is named '$label'; screen: " + screenText())
        var target: View? = view
        // Climbs from the matched view to the nearest one with a click listener. A CompoundButton
        // counts even without a listener, because performClick toggles it.
        while (target != null && !target.hasOnClickListeners() && target !is CompoundButton) target = target.parent as? View
        (target ?: throw AssertionError("'$label' cannot be tapped")).performClick()
        return this
    }

    /** The system back key on the top screen. */
    fun back(): AppDriver {
        // A showing dialog gets the back key instead of the screen beneath it.
        dialog?.let { it.onBackPressed(); return this }
        top.onBackPressed()
        return this
    }

    /** Sends the app to the background (home key), then brings it back after the process noticed. */
    fun backgroundAndReturn(): AppDriver {
        val c = stack.last()
        // Pauses and stops the top screen without finishing it, as the home key does. The two
        // seconds of looper time let delayed work that reacts to the app leaving run.
        c.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // restart and then resume bring back the same screen instance without creating it again.
        c.restart().resume()
        return this
    }

    /** Taps the item at [position] (from 0) of the shown list with this id name, scrolled into view. */
    fun tapItem(listIdName: String, position: Int): AppDriver {
        val list = find(listIdName) as RecyclerView
        // Scrolling alone does not lay out the row, so settle runs the looper until its view
        // holder exists.
        list.scrollToPosition(position)
        settle(until = { list.findViewHolderForAdapterPosition(position) != null })
        // Depth-first search for the first view with a click listener, starting at the row itself.
        fun clickable(v: View): View? = if (v.hasOnClickListeners()) v else
            (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        clickable(list.findViewHolderForAdapterPosition(position)!!.itemView)!!.performClick()
        return this
    }

    /** Draws the top screen into a PNG. */
    fun png(file: File) {
        val view = window
        // coerceAtLeast(1) keeps createBitmap from being asked for a zero size when the window is
        // not measured yet; such a window gives a 1×1 image.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /**
         * The pair AppStart grants for the "location" name.
         */
        val LOCATION = setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
