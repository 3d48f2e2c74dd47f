package sollalor.containers

import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import sollalor.entities.Singleton
import sollalor.frameworks.utils.elog
import sollalor.frameworks.utils.getNetworkUtils
import sollalor.frameworks.utils.waitUntilConditionMet

// Waits for the first tracking to finish, then hands the container to onReady on the main thread
fun Context.getContextContainer(onReady: (ContextContainer) -> Unit) {
    // When offline, nothing is launched and onReady is never called.
    val isOnline = getNetworkUtils().isOnline()
    if (isOnline) {
        GlobalScope.launch {
            // Any exception here, including from the wait, sets Singleton.login to false and
            // onReady is skipped.
            try {
                val contextContainer = ContextContainer.getInstance(this@getContextContainer)
                val start = System.currentTimeMillis()
                // Suspends until Singleton.firstTracking is true; the logged duration is in whole
                // seconds.
                waitUntilConditionMet({ (Singleton.firstTracking) })
                elog("Session oke with..." + (System.currentTimeMillis() - start) / 1000 + "s")
                elog("isOnline " + isOnline)
                // Switches to the main thread, so onReady may touch UI.
                MainScope().launch {
                    onReady(contextContainer)
            }
            } catch (e: Exception) {
            Singleton.login = false
            elog("Hết thời gian chờ!")
            }
        }
    }
}
