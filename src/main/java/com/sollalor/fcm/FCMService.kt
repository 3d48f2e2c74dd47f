package com.sollalor.fcm

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject

class FCMService : FirebaseMessagingService() {
    companion object {
        /**
         * No-op until assigned, so earlier events are dropped; setupFCM sets newToken on every
         * launch.
         */
        var newToken: (String) -> Unit = {}
        var newMessageReceived: (JSONObject) -> Unit = {}
    }

    override fun onNewToken(token: String) {
        Log.e("FCMService", "Refreshed token: $token")
        newToken(token)
    }


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        newMessageReceived(remoteMessage.toJson())
    }
}
