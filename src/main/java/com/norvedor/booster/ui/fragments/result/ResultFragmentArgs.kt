/*
 * Typed wrapper for this screen's single required navigation argument, converting it to and from a
 * Bundle or a SavedStateHandle. All four methods use the literal text
 * @string/OPTIMIZATION_NAME_KEY as the key. Both readers reject a missing or null value with
 * IllegalArgumentException instead of falling back to a default.
 */
package com.norvedor.booster.ui.fragments.result

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResultFragmentArgs(
  val StringOPTIMIZATIONNAMEKEY: String
) : NavArgs {
  /**
   * Writes the single value under the same key fromBundle reads, so the two round-trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString(
        "@string/OPTIMIZATION_NAME_KEY",
        this.StringOPTIMIZATIONNAMEKEY
    )
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set(
        "@string/OPTIMIZATION_NAME_KEY",
        this.StringOPTIMIZATIONNAMEKEY
    )
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResultFragmentArgs {
      // Sets the class loader before reading so the bundle unpacks its values with this app's
      // classes.
      bundle.classLoader = ResultFragmentArgs::class.java.classLoader
      val __optimizationNameKey : String?
      if (bundle.containsKey("@string/OPTIMIZATION_NAME_KEY")) {
        __optimizationNameKey = bundle.getString("@string/OPTIMIZATION_NAME_KEY")
        // A key that is present but holds null is rejected separately from an absent key, giving
        // distinct error messages.
        if (__optimizationNameKey == null) {
          throw IllegalArgumentException("Argument \"@string/OPTIMIZATION_NAME_KEY\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"@string/OPTIMIZATION_NAME_KEY\" is missing and does not have an android:defaultValue")
      }
      return ResultFragmentArgs(__optimizationNameKey)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResultFragmentArgs {
      val __optimizationNameKey : String?
      if (savedStateHandle.contains("@string/OPTIMIZATION_NAME_KEY")) {
        __optimizationNameKey = savedStateHandle["@string/OPTIMIZATION_NAME_KEY"]
        if (__optimizationNameKey == null) {
          throw IllegalArgumentException("Argument \"@string/OPTIMIZATION_NAME_KEY\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"@string/OPTIMIZATION_NAME_KEY\" is missing and does not have an android:defaultValue")
      }
      return ResultFragmentArgs(__optimizationNameKey)
    }
  }
}
