// Stand-in for Firebase (not served by any registry): the entry point of the Kotlin extensions.
package com.google.firebase.ktx

object Firebase
