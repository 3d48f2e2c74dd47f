// Stand-in for Firebase Analytics' Kotlin extension: Firebase.analytics is the FirebaseAnalytics
// singleton, for the running application (found through ActivityThread, as no context is passed).
package com.google.firebase.analytics.ktx

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/**
 * No logEvent builder here, unlike Firebase's ktx.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    )
