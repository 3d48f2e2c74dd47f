/*
 * Makes the status bar see-through and lets content draw behind it; the STABLE flag keeps the
 * insets fixed as bars show or hide.
 */
package sollalor.compass.Utils

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Lays the activity out under a transparent status bar. */
fun transparentStatusBar(activity: Activity) {
    activity.window.statusBarColor = Color.TRANSPARENT
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
