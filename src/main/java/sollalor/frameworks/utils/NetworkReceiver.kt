/*
 * Handles system broadcasts. For connectivity-change intents with a non-null context, it passes
 * NetworkUtils' online check to the callback given at construction, and it ignores all other
 * intents.
 */
package sollalor.frameworks.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkReceiver(private val onNetworkChanged: (Boolean) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action && context != null) {
            val isOnline = NetworkUtils(context).isOnline()
            onNetworkChanged(isOnline)
        }
    }
}
