/*
 * Reads the app's package details, the OS and device build fields and the language of the primary
 * locale from the given Context and Build, recomputing each value on every property access with
 * nothing cached.
 */
package sollalor.frameworks.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

class PlatformUtils(val context: Context) {

    val appID: String
        get() = context.packageName

    val osVersion: String
        get() = Build.VERSION.RELEASE

    // Uses the current time instead of a device identifier.
    val androidId: String
        get() {
            // Each read returns a new millisecond timestamp, so two reads seldom match.
            return System.currentTimeMillis().toString()
        }

    val appVersion: String
        @Throws(PackageManager.NameNotFoundException::class)
        get() = appVersionName

    val appVersionName: String
        @Throws(PackageManager.NameNotFoundException::class)
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.toString()

    val appVersionCode: String
        @Throws(PackageManager.NameNotFoundException::class)
        get() = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()

    val modelName: String
        get() = Build.MANUFACTURER + " - " + Build.MODEL

    val deviceName: String
        get() = Build.BRAND

    val locale: String
        get() = try {
            // Any exception here, such as an empty locale list, yields "en".
            context.resources.configuration.locales[0].language
        } catch (e: Exception) {
            "en"
        }

}
