/*
 * Sets up Firebase Cloud Messaging for an activity and supplies helpers around it. setupFCM
 * fetches the registration token in the background. It keeps the token in the "fcm" shared
 * preferences through saveTokenIfNeeded and subscribes topics only when the token changed.
 * RemoteMessage.toJson and Bundle.toJson flatten message data into JSONObject, and FCMService
 * forwards incoming messages in that form. The notification-permission helpers ask for
 * POST_NOTIFICATIONS on API 33 and above, report whether a denial looks permanent, and can open
 * the app's settings page. JSONObject.toMap and JSONArray.toList call each other to turn nested
 * JSON into Kotlin maps and lists.
 */
package com.sollalor.fcm

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONArray
import org.json.JSONObject

/**
 * Passing null for topics skips subscribing entirely, while the default subscribes the single
 * topic "all".
 */
fun AppCompatActivity.setupFCM(
    topics: List<String>? = listOf("all"),
    newToken: (String) -> Unit,
    readyToUse: () -> Unit
) {

    FirebaseMessaging.getInstance().isAutoInitEnabled = true

    // Enable analytics collection
    FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

    // The token arrives asynchronously, so setupFCM returns before any callback below has run.
    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
        if (!task.isSuccessful) {
            Log.e("TAG", "Fetching FCM registration token failed", task.exception)
            // On failure nothing else happens: newToken and readyToUse are not called, and
            // FCMService.newToken keeps its previous value.
            return@addOnCompleteListener
        }

        // Get new FCM registration token
        val token = task.result

        // Every launch installs the callback, so a token refreshed later reaches the caller too.
        FCMService.newToken = newToken

        // save token if needed. Only save token if it is new token.
        // if the token is same to previous token, it will be ignored
        if (saveTokenIfNeeded(this, token)) {
            // Runs only when the token differs from the stored one: the caller gets it, and later
            // launches with the same token do not subscribe topics again.
            newToken(token)
            // Subscription results are only logged, so a failed topic is not retried until the
            // token changes again.
            topics?.forEach {
                subscribeToTopic(it)
            }
        }

        // Runs after every successful fetch, whether or not the token was new.
        readyToUse()
    }

}

/**
 * Returns true and stores the token when it differs from the saved one, including the first run
 * when nothing is stored. For example, with "a" stored, "b" returns true and saves "b", and then
 * "b" again returns false.
 */
fun saveTokenIfNeeded(context: Context, token: String): Boolean {
    // get the shared preferences named "fcm"
    val sharedPref = context.getSharedPreferences(
        "fcm", Context.MODE_PRIVATE
    )

    // apply() writes asynchronously, but the in-memory preferences see the new value at once, so a
    // second call right after also returns false.
    if (token != sharedPref.getString("fcm_token", null)) {
        // save the token
        sharedPref.edit().putString("fcm_token", token).apply()
        return true
    }
    return false
}

/**
 * Fire-and-forget: both outcomes are only logged, and the caller gets no result.
 */
fun Context.subscribeToTopic(topicName: String) {
    FirebaseMessaging.getInstance().subscribeToTopic(topicName)
        .addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e("subscribeToTopic", "failed subscribeToTopic: $topicName")
                return@addOnCompleteListener
            }
            Log.e("subscribeToTopic", "Successful subscribeToTopic: $topicName")
        }
}

/**
 * Nested Bundles recurse, arrays become lists, and any other type is stored as its toString(). A
 * null entry therefore becomes the string "null", not JSONObject.NULL.
 */
fun Bundle.toJson(): JSONObject {

    val jsonObject = JSONObject()

    for (key in keySet()) {
        jsonObject.put(
            key, when (val value = get(key)) {
                is Bundle -> value.toJson()
                is Int -> value
                is Long -> value
                is Double -> value
                is String -> value
                is Boolean -> value
                is Float -> value
                is Array<*> -> value.toList()
                is List<*> -> value
                is Map<*, *> -> JSONObject(value as Map<String, Any>)
                else -> value.toString()
            }
        )
    }
    return jsonObject
}

/**
 * Missing string fields are put as JSONObject.NULL, so those keys are always present. The
 * "notification" key exists only when the message carries one.
 */
fun RemoteMessage.toJson(): JSONObject {

    val json = JSONObject()

    // Basic message information
    json.put("from", from ?: JSONObject.NULL)
    json.put("messageId", messageId ?: JSONObject.NULL)
    json.put("messageType", messageType ?: JSONObject.NULL)
    // sentTime and ttl are primitives, so they are always written as numbers.
    json.put("sentTime", sentTime)
    json.put("ttl", ttl)

    // Data payload
    val dataJson = JSONObject()
    // RemoteMessage data is a map of strings, so every value in dataJson is a string.
    for ((key, value) in data) {
        dataJson.put(key, value)
    }
    json.put("data", dataJson)

    // Notification payload (null if not present)
    notification?.let {
        val notifJson = JSONObject()
        notifJson.put("title", it.title ?: JSONObject.NULL)
        notifJson.put("body", it.body ?: JSONObject.NULL)
        notifJson.put("clickAction", it.clickAction ?: JSONObject.NULL)
        notifJson.put("icon", it.icon ?: JSONObject.NULL)
        notifJson.put("color", it.color ?: JSONObject.NULL)
        notifJson.put("sound", it.sound ?: JSONObject.NULL)
        notifJson.put("tag", it.tag ?: JSONObject.NULL)
        notifJson.put("channelId", it.channelId ?: JSONObject.NULL)
        // imageUrl is a Uri, so it is stored as its string form.
        notifJson.put("imageUrl", it.imageUrl?.toString() ?: JSONObject.NULL)
        json.put("notification", notifJson)
    }

    // print each key:value for debugging
    for (key in json.keys()) {
        // Logs every top-level key, including the whole payload, at error level.
        Log.e("RemoteMessage.toJson", "key: $key, value: ${json.get(key)}")
    }
    return json
}

/**
 * registerForActivityResult must be called before the activity reaches STARTED, so this has to run
 * early, for example in onCreate. Each call registers a new launcher.
 */
fun Context.checkAndRequestNotificationPermission(
    appCompatActivity: AppCompatActivity,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: (isDeniedPermanently: Boolean) -> Unit
) {

    // Register the permissions callback
    val requestPermissionLauncher =
        appCompatActivity.registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { isGranted ->
            if (isGranted) {
                onPermissionGranted()
            } else {
                // After a denial on API 33 and above, a false rationale flag is taken as a
                // permanent denial. Below API 33 this branch is not reached, because the launcher
                // is never launched there.
                val isDeniedPermanently =
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            !appCompatActivity.shouldShowRequestPermissionRationale(
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                onPermissionDenied(isDeniedPermanently)
            }
        }

    // Before API 33 notifications need no runtime permission, so the else branch grants at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                onPermissionGranted()
            }

            else -> {
                // Ask for permission if it still can be asked
                requestPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS
                )
            }
        }
    } else {
        onPermissionGranted()
    }
}

/**
 * The dialog is already showing when it is returned. Cancel just dismisses it.
 */
fun AppCompatActivity.showDialogAskGoToSettingsAllowNotifyPermission(): AlertDialog {
    return AlertDialog.Builder(this)
        .setTitle("Notification Permission Required")
        .setMessage("Please enable notification permission in Settings to stay updated.")
        .setPositiveButton("Go to Settings") { _, _ ->
            goToSettingsAllowNotifyPermission()
        }
        .setNegativeButton("Cancel", null)
        .show()
}

 fun AppCompatActivity.goToSettingsAllowNotifyPermission() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The package URI points the settings screen at this app's own details page.
        data = Uri.fromParts("package", packageName, null)
    }
    startActivity(intent)
}


// Extension to convert JSONObject to Map
fun JSONObject.toMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    val keys = keys()

    while (keys.hasNext()) {
        val key = keys.next()
        val value = get(key)

        map[key] = when (value) {
            is JSONObject -> value.toMap()
            is JSONArray -> value.toList()
            // JSON nulls become Kotlin null. Nested objects and arrays are converted recursively,
            // and other values are kept as they are.
            JSONObject.NULL -> null
            else -> value
        }
    }

    return map
}

// Extension to convert JSONArray to List
fun JSONArray.toList(): List<Any?> {
    val list = mutableListOf<Any?>()

    // Walks indexes 0 to length()-1, so an empty array yields an empty list.
    for (i in 0 until length()) {
        val value = get(i)

        list.add(
            when (value) {
                is JSONObject -> value.toMap()
                is JSONArray -> value.toList()
                JSONObject.NULL -> null
                else -> value
            }
        )
    }

    return list
}
