/*
 * Wraps a click listener so that repeated taps are dropped.
 */
package sollalor.compass.Utils

import android.os.SystemClock
import android.view.View

/** Passes a click on only when the last one passed was at least [delayMillis] ago. */
class SafeClickListener(private val delayMillis: Int, private val listener: View.OnClickListener) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // A lastClick of 0 means no tap has passed yet. With 1000 ms, taps at 5000 and 5600 ms let
        // only the first through; dropped taps do not move the window.
        if (lastClick != 0L && now - lastClick < delayMillis) return
        lastClick = now
        listener.onClick(v)
    }
}
