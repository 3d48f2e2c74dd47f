// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase), not served here:
// only the receiver of extensions such as Firebase.analytics.
package com.google.firebase.ktx

object Firebase
