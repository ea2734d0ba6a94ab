// Stand-in for Firebase Analytics (not served by any registry): keeps the events it is given, in order,
// where a test can read them, and logs each one.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    val events: MutableList<Pair<String, Bundle?>> = mutableListOf()

    fun logEvent(name: String, params: Bundle?) {
        // Nothing is sent, whereas Firebase uploads each logged event.
        events.add(name to params)
        Log.d("FirebaseAnalytics", "logEvent $name $params")
    }

    object Param {
        const val VALUE = "value"
        const val CURRENCY = "currency"
    }
}
