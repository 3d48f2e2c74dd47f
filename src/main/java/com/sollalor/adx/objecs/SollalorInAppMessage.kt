/*
 * Passes messages made of a key and a map within the app, using one broadcast action. send builds
 * and sends the intent. receiver registers a single listener, first removing any earlier one, and
 * records the context used so unregister can remove it from that same context.
 */
package com.sollalor.adx.objecs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/** Messages between the library's screens and the app, as broadcasts kept inside this app; one receiver at a time. */
object SollalorInAppMessage {
    private const val ACTION = "com.sollalor.adx.IN_APP_MESSAGE"
    private var inAppMessageReceiver: BroadcastReceiver? = null
    private var registeredContext: Context? = null

    fun send(context: Context, inAppMessage: InAppMessage) {
        val intent = Intent(ACTION)
        // Setting the package limits delivery to this app's receivers.
        intent.setPackage(context.packageName)
        intent.putExtra("key", inAppMessage.key)
        // The map is copied into a HashMap so it can travel as a Serializable extra, and its
        // values must be serializable too.
        intent.putExtra("datas", HashMap(inAppMessage.datas))
        context.sendBroadcast(intent)
    }

    fun receiver(context: Context, onMessageReceived: (InAppMessage) -> Unit) {
        unregister(context)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // If the extra is missing or of another type, the map reads as empty, and a
                // missing key reads as the empty string.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                val datas = intent.getSerializableExtra("datas") as? HashMap<String, Any> ?: hashMapOf()
                onMessageReceived(InAppMessage(intent.getStringExtra("key") ?: "", datas))
            }
        }
        inAppMessageReceiver = receiver
        registeredContext = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED)
        } else {
            // Before Android 13, the receiver accepts only senders that hold this permission.
            context.registerReceiver(receiver, IntentFilter(ACTION), context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    /** Removes the current receiver, from the context that registered it. */
    fun unregister(context: Context) {
        inAppMessageReceiver?.let {
            try {
                (registeredContext ?: context).unregisterReceiver(it)
            } catch (_: Exception) {
            }
        }
        inAppMessageReceiver = null
        registeredContext = null
    }
}
