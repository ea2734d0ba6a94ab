/*
 * Converts a single optimizationName argument between a Bundle or SavedStateHandle and its typed
 * form. A missing key becomes an empty string, while a key that is present but holds null is
 * rejected with IllegalArgumentException.
 */
package com.norvedor.booster.ui.fragments.progress

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The empty-string default stands for "no argument given", the same value the readers below use
 * when the key is absent.
 */
data class MainProgressFragmentArgs(
    val optimizationName: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("optimizationName", this.optimizationName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("optimizationName", this.optimizationName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MainProgressFragmentArgs {
            // The class loader is set before reading so that Bundle contents unparcel with this
            // app's classes.
            bundle.setClassLoader(MainProgressFragmentArgs::class.java.classLoader)
            val __optimizationName : String?
            if (bundle.containsKey("optimizationName")) {
                __optimizationName = bundle.getString("optimizationName")
                // A key that is present but null is treated as an error, unlike a missing key.
                if (__optimizationName == null) {
                    throw IllegalArgumentException("Argument \"optimizationName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __optimizationName = ""
            }
            return MainProgressFragmentArgs(__optimizationName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainProgressFragmentArgs {
            val __optimizationName : String?
            if (savedStateHandle.contains("optimizationName")) {
                // The value is read through the handle's typed getter, and no class loader step is
                // needed here.
                __optimizationName = savedStateHandle["optimizationName"]
                if (__optimizationName == null) {
                    throw IllegalArgumentException("Argument \"optimizationName\" is marked as non-null but was passed a null value")
                }
            } else {
                __optimizationName = ""
            }
            return MainProgressFragmentArgs(__optimizationName)
        }
    }
}
