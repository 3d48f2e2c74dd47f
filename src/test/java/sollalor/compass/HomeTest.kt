/*
 * Checks the home compass by feeding fixed sensor readings through the driver and waiting for the
 * screen text built from them. Images are checked by comparing the centre pixel of a drawn view
 * with the centre of the image the app ships. The centre helpers let a test name a face by
 * resource id or a background by asset path, then wait until the matching view shows that colour.
 * Stored choices are written before launch, or before backgroundAndReturn when a test changes them
 * on a running home.
 */
package sollalor.compass

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.view.View
import android.widget.TextView
import com.orhanobut.hawk.Hawk
import com.sollalor.adx.activities.LanguageActivity
import com.sollalor.adx.lang.setData
import com.sollalor.adx.utils.MyCache
import com.sollalor.compass.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import sollalor.compass.activities.LocationActivity
import sollalor.compass.activities.MainActivity
import sollalor.compass.activities.SettingActivity
import sollalor.compass.fragment.ActivityChangeCompassView
import sollalor.compass.model.Compass
import sollalor.compass.model.ModelCompass

/** A later run (language saved) from the launcher to home. */
/** The colour at the centre of an image, of a shown view as drawn, or of an image the app ships. */
fun centre(b: Bitmap) = b.getPixel(b.width / 2, b.height / 2)
/**
 * Draws the view into a new bitmap of the view's own size, so the view must already be laid out. A
 * zero width or height makes createBitmap throw.
 */
fun centre(v: View) = centre(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) })
fun AppDriver.centre(res: Int) = centre(BitmapFactory.decodeResource(app.resources, res))
fun AppDriver.centre(asset: String) = centre(BitmapFactory.decodeStream(app.assets.open(asset)))
fun AppDriver.shows(id: Int, colour: Int) = centre(top.findViewById<View>(id)!!) == colour

/** Job 4: home compass (MainActivity + FragmentHome). */
class HomeTest : AppTest() {
    @Test
    fun homeShowsTheReadingsTheSavedFaceAndTheSavedBackground() {
        val driver = AppDriver()
        Hawk.put("compass_choose", ModelCompass("5", R.mipmap.co_5_mat, R.mipmap.com_5_kim, false))
        sollalor.compass.Utils.setData(driver.app, Compass.BACKGROUND, "file:///android_asset/compass_background/3.png")
        // the device's top points east, raised 30° and tilted 45° to its left (worked out by hand)
        driver.accelerometer = floatArrayOf(-6.0074f, 4.905f, 6.0074f)
        // The field's length is √(30² + 40²) = 50, which is why the expected text reads 50 uT.
        driver.magnetometer = floatArrayOf(-30f, 0f, -40f)
        driver.launchHome().settle(until = { driver.screenText().startsWith("86° | E | Magnetic field | 50 uT | Tilt | -30° | 45°") })
        val face = driver.centre(R.mipmap.co_5_mat)
        val background = driver.centre("compass_background/3.png")
        driver.settle(until = { driver.shows(R.id.image_compass_new, face) && driver.shows(R.id.img_main, background) })
    }

    @Test
    fun fieldIsWhiteBelow100YellowTo200AndRedFrom200() {
        val driver = AppDriver().launchHome()
        // Each pair straddles a boundary. (0, 60, -80) has length exactly 100, while (0, 59, -79)
        // has length about 98.6, shown as 99. Likewise 200 is set against about 198.6, shown as
        // 199. So 100 is already yellow and 200 already red.
        for ((field, text, colour) in listOf(
            Triple(floatArrayOf(0f, 60f, -80f), "100 uT", Color.YELLOW), Triple(floatArrayOf(0f, 59f, -79f), "99 uT", Color.WHITE),
            Triple(floatArrayOf(0f, 120f, -160f), "200 uT", Color.RED), Triple(floatArrayOf(0f, 119f, -159f), "199 uT", Color.YELLOW))) {
            driver.magnetometer = field
            val tvUt = driver.top.findViewById<TextView>(R.id.tv_ut)!!
            // The view is looked up once. Settle waits for the new reading before the colour is
            // read, so the colour checked belongs to that reading.
            driver.settle(until = { tvUt.text == text })
            assertEquals(text, colour, tvUt.currentTextColor)
        }
    }

    @Test
    fun settingsHideTheFieldRowAndTheHeadingRowEachOnItsOwn() {
        val driver = AppDriver()
        MyCache.putBooleanValueByName(driver.app, "mag_field", false)
        driver.launchHome().settle(until = { driver.screenText().startsWith("0° | N | Tilt") })
        MyCache.putBooleanValueByName(driver.app, "mag_field", true)
        MyCache.putBooleanValueByName(driver.app, "location", false)
        // The changed settings take effect once home goes to the background and returns. With
        // location off, the heading and direction are gone and the field row leads the text.
        driver.backgroundAndReturn().settle(until = { driver.screenText().startsWith("Magnetic field | 50 uT | Tilt") })
    }

    @Test
    fun homeLooksTheAddressUpOffTheUiThreadAndNotOnceItIsLeft() {
        val driver = AppDriver()
        shadowOf(driver.app).grantPermissions(*AppDriver.LOCATION.toTypedArray())
        driver.setLocation(21.0285, 105.8542, Address(Locale.US).apply { countryName = "Country" })
        // onUiThread records, for each address lookup, whether it ran on the main thread. It is
        // cleared so that only this launch's lookups count.
        GeocoderShadow.onUiThread.clear()
        driver.launchHome().settle(until = { GeocoderShadow.onUiThread.isNotEmpty() })
        // left within the 400 ms before the second lookup
        driver.top.finish()
        driver.settle()
        // A single false entry means the launch lookup ran off the UI thread and no further lookup
        // happened after finishing.
        assertEquals(listOf(false), GeocoderShadow.onUiThread)
    }

    @Test
    fun withoutAMagnetometerHomeShowsTheFailureDialogAndTheDefaultFace() {
        val driver = AppDriver()
        val sensors = driver.app.getSystemService(SensorManager::class.java)!!
        // Removing the sensor from the shadow SensorManager makes getDefaultSensor return null for
        // the magnetic field, as on a device without one.
        shadowOf(sensors).removeSensor(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
        Hawk.put("compass_choose", ModelCompass("5", R.mipmap.co_5_mat, R.mipmap.com_5_kim, false))
        driver.launchHome().settle(until = { driver.screenText().startsWith(driver.app.getString(R.string.wrong)) })
        // The saved face is number 5, yet the expected centre is that of com_1_mat, the default
        // face.
        val face = driver.centre(R.mipmap.com_1_mat)
        driver.back().settle(until = { driver.shows(R.id.image_compass_new, face) })
        assertEquals("Magnetic field | Tilt", driver.screenText().substringBefore(" | Compass"))
    }

    @Test
    fun themeLocationAndSettingsOpenTheirScreensBehindTheirAds() {
        val driver = AppDriver()
        shadowOf(driver.app).grantPermissions(*AppDriver.LOCATION.toTypedArray())
        driver.launchHome()
        for ((button, ad, screen) in listOf(Triple("theme", "Home_TapCompassCustom_Full", ActivityChangeCompassView::class.java),
            Triple("location", "Home_TapLocationInfor_Full", LocationActivity::class.java), Triple("setting", "Home_TapSettings_Full", SettingActivity::class.java))) {
            // Each button first shows its full-screen ad, recorded as a paid_ad event carrying
            // that unit's name, before its screen opens.
            driver.tap(button).awaitEvent("paid_ad") { it["ad_unit_name"] == ad }
            driver.settle(until = { screen.isInstance(driver.top) }).back().settle(until = { driver.top is MainActivity })
        }
    }
}
