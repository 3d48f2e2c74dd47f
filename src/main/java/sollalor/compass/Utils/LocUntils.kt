/*
 * Checks whether the device can report location and, if it can't, opens the system screen for
 * turning it on.
 */
package sollalor.compass.Utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

object LocUntils {
    @JvmStatic
    fun isLocationEnabled(activity: Activity): Boolean {
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either provider being on counts as enabled, so network-only location passes.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Location is off: sends the user to the system location settings. */
    @JvmStatic
    fun enableLoc(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }
}
