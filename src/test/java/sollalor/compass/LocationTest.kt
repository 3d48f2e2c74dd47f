/*
 * Checks the location flow from home's location button: the explanation dialog, the runtime
 * permission request, the location-settings fallback, and the location screen with its copy and
 * share actions. setLocation's fake address feeds the geocoder, and shadow services stand in for
 * the provider, clipboard and permission requests. Intents sent to other apps are read from
 * driver.external.
 */
package sollalor.compass

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.LocationManager
import android.provider.Settings
import android.widget.TextView
import com.sollalor.compass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import sollalor.compass.Utils.getData
import sollalor.compass.activities.LocationActivity
import sollalor.compass.model.Compass
import java.util.Locale

/** Job 5: location info (FragmentHome.checkPermission, LocationActivity + FragmentLocationInfo). */
class LocationTest : AppTest() {
    /**
     * Taps home's location button and waits for the explanation dialog, leaving the caller to pick
     * appr or deny.
     */
    private fun AppDriver.askLocation() = tap("location").settle(until = { dialog != null })

    @Test
    fun allowedLocationShowsTheAddressAndCoordinatesToCopyAndShare() {
        val driver = AppDriver(AppDriver.LOCATION)
        driver.setLocation(21.0285, 105.8542, Address(Locale.US).apply {
            thoroughfare = "Street"; subAdminArea = "District"; adminArea = "City"; countryName = "Country"
        })
        val location = shadowOf(driver.app.getSystemService(LocationManager::class.java))
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        driver.launchHome().askLocation().tap("appr").settle()
        // allowed, but location is off: the system's location settings
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, driver.external.last().action)
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Coordinates show whole degrees followed by the degree's fraction to three places. So
        // 21.0285 becomes 21°0.029' and 105.8542 becomes 105°0.854'.
        val lines = "Street, District, City, Country | Latitude | 21°0.029' | Longitude | 105°0.854' | Magnetic field"
        driver.tap("location").settle(until = { driver.top is LocationActivity && driver.screenText().startsWith("Address | $lines") })
        val clipboard = driver.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Each copy icon replaces the clipboard's primary clip with its own text. One toast is
        // checked after both taps.
        for ((icon, copied) in listOf("imgCoppyAdrress" to "Street, District, City, Country", "ImageViewCoppyLa" to "21°0.029'")) {
            driver.tap(icon)
            assertEquals(copied, clipboard.primaryClip!!.getItemAt(0).text)
        }
        assertEquals(driver.app.getString(R.string.coppy_success), driver.latestToast())
        driver.tap("btn_share_location").settle()
        assertEquals(Intent.ACTION_CHOOSER, driver.external.last().action)
        // The chooser wraps the share intent, whose text puts the address, latitude and longitude
        // on separate lines.
        assertEquals("Address: Street, District, City, Country\nlat: 21°0.029'\nlong: 105°0.854'",
            driver.external.last().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // home's field reading, handed on in home's bundle
        assertEquals("50 uT", driver.top.findViewById<TextView>(R.id.txtMagDecDetail)!!.text.toString())
    }

    @Test
    fun aPlaceWithNoAddressStillOpensTheLocationScreen() {
        val driver = AppDriver()
        shadowOf(driver.app).grantPermissions(*AppDriver.LOCATION.toTypedArray())
        driver.setLocation(0.0, -30.0, Address(Locale.US))
        // With an empty geocoder answer there is no address. The test passes if the location
        // screen still opens and stays on top after settling.
        GeocoderShadow.addresses = emptyList() // at sea
        driver.launchHome().tap("location").settle(until = { driver.top is LocationActivity }).settle()
        assertTrue(driver.top is LocationActivity)
    }

    @Test
    fun withoutPermissionTheAppExplainsAsksTwiceThenOpensItsSettingsPage() {
        val driver = AppDriver().launchHome()
        driver.askLocation().tap("deny").settle()
        // After deny there must be neither a dialog nor any permission request.
        assertNull(driver.dialog ?: shadowOf(driver.top).lastRequestedPermission)
        var asked: Any? = null
        // These are the expected PERMISS counts after each appr: 1, then 2, then still 2. While no
        // settings page has opened, each appr makes a new request; once one has opened, the last
        // request is unchanged.
        for (count in listOf("1", "2", "2")) {
            driver.askLocation().tap("appr").settle()
            val request = shadowOf(driver.top).lastRequestedPermission
            assertEquals(count, getData(driver.app, Compass.PERMISS))
            if (driver.external.isEmpty()) assertNotSame(asked, request) else assertSame(asked, request)
            asked = request
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, driver.external.single().action)
        // The settings page is the app's own details page, addressed by its package URI.
        assertEquals("package:${driver.app.packageName}", driver.external.single().dataString)
    }
}
