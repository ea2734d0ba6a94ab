/*
 * Carries one required optimization name between navigation destinations by storing it under a
 * single string key in a Bundle or SavedStateHandle and reading it back. The two from functions
 * reverse the two to functions, so all four must use the same key literal. Reading throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.norvedor.booster.ui.fragments.optimizations.end_progress

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EndProgressFragmentArgs(
  val StringOPTIMIZATIONNAMEKEY: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key is the literal text "@string/OPTIMIZATION_NAME_KEY", not a resolved resource.
    // Readers must match it exactly.
    result.putString("@string/OPTIMIZATION_NAME_KEY", this.StringOPTIMIZATIONNAMEKEY)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("@string/OPTIMIZATION_NAME_KEY", this.StringOPTIMIZATIONNAMEKEY)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EndProgressFragmentArgs {
      // The class loader is set before any read so that the bundle's contents unparcel with this
      // class's loader.
      bundle.setClassLoader(EndProgressFragmentArgs::class.java.classLoader)
      val __optimizationName : String?
      if (bundle.containsKey("@string/OPTIMIZATION_NAME_KEY")) {
        __optimizationName = bundle.getString("@string/OPTIMIZATION_NAME_KEY")
        if (__optimizationName == null) {
          throw IllegalArgumentException("Argument \"@string/OPTIMIZATION_NAME_KEY\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"@string/OPTIMIZATION_NAME_KEY\" is missing and does not have an android:defaultValue")
      }
      return EndProgressFragmentArgs(__optimizationName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EndProgressFragmentArgs {
      val __optimizationName : String?
      if (savedStateHandle.contains("@string/OPTIMIZATION_NAME_KEY")) {
        // The indexed get is unchecked, so a value of another type is only caught when it is used
        // as a String.
        __optimizationName = savedStateHandle["@string/OPTIMIZATION_NAME_KEY"]
        if (__optimizationName == null) {
          throw IllegalArgumentException("Argument \"@string/OPTIMIZATION_NAME_KEY\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"@string/OPTIMIZATION_NAME_KEY\" is missing and does not have an android:defaultValue")
      }
      return EndProgressFragmentArgs(__optimizationName)
    }
  }
}
