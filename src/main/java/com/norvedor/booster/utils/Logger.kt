/*
 * Wrapper that sends a named event to Firebase Analytics and echoes the name to Logcat at debug
 * level under the tag MyTag.
 */
package com.norvedor.booster.utils

import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object Logger {

    /**
     * Initialised once, when the Logger object is first accessed.
     */
    private val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

    fun logToFirebase(event: String){
        // The builder gets no entries, so every event is sent with an empty parameter bundle.
        val bundle = ParametersBuilder().getBundle()
        firebaseAnalytics.logEvent(event, bundle)
        log("MyTag",event)
    }
    fun log(tag: String, log: String) {
        Log.d(tag, log)
    }
}
