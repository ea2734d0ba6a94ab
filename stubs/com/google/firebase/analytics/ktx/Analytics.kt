// Stand-in for Firebase Analytics (not served by any registry): one shared analytics instance.
package com.google.firebase.analytics.ktx

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = instance

/**
 * This lacks the param setters of the Firebase builder.
 */
class ParametersBuilder {
    private val bundle = Bundle()

    fun getBundle(): Bundle = bundle
}
