package sollalor.frameworks.utils

import android.content.BroadcastReceiver

/**
 * Base of the app's in-app message receivers; subclasses implement onReceive.
 */
abstract class HihoayBroadcast : BroadcastReceiver()
