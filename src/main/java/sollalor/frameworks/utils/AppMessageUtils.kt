/*
 * Sends and receives in-app messages as broadcasts limited to the app's own package. send packs an
 * AppMessage into an intent under the current action; receiver registers one receiver that unpacks
 * the same extras and hands an AppMessage to a callback. At most one receiver is held at a time:
 * receiver unregisters the previous one first, and unregister clears it. setMessageAction has to
 * be called before send and receiver for both to use the same action.
 */
package sollalor.frameworks.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import sollalor.entities.AppMessage

object AppMessageUtils {
    private var inAppMessageReceiver: HihoayBroadcast? = null
    private var messageAction = "com.hihoay.IN_APP_MESSAGE"
    private fun appMessageAction() = messageAction

    fun setMessageAction(action: String) {
        messageAction = action
    }

    fun send(context: Context, appMessage: AppMessage) {
        val intent = Intent(appMessageAction())
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(context.packageName)
        intent.putExtra("key", appMessage.message)
        // The content pairs are copied into a HashMap so the extra is Serializable and matches the
        // cast in the receiver.
        intent.putExtra("contents", hashMapOf(*appMessage.content.toList().toTypedArray()))
        context.sendBroadcast(intent)
    }

    fun receiver(context: Context, onMessageReceived: (AppMessage) -> Unit) {
        try {
            // Unregistering first keeps a second call from leaving two receivers active.
            unregister(context)
        } catch (_: Exception) {}

        inAppMessageReceiver = object : HihoayBroadcast() {
            override fun onReceive(context: Context, intent: Intent) {
                val message = intent.getStringExtra("key") ?: ""
                val content =
                    (intent.getSerializableExtra("contents") as? HashMap<String, String>)
                        ?: hashMapOf()
                val appMessage = AppMessage(message, content.toMutableMap())
                onMessageReceived(appMessage)
            }
        }

        val filter = IntentFilter(appMessageAction())

        // From API 33 the flag can be passed. NOT_EXPORTED keeps other apps' broadcasts out; before
        // that, the app's own signature permission does.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(
                inAppMessageReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context.registerReceiver(inAppMessageReceiver, filter, context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    fun unregister(context: Context) {
        if (inAppMessageReceiver != null) {
            try {
                context.unregisterReceiver(inAppMessageReceiver)
                // The field is cleared only after a successful unregister; if unregisterReceiver
                // throws, the old reference stays.
                inAppMessageReceiver = null
            } catch (_: Exception) {}
        }
    }
}
