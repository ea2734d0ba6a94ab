/*
 * Holds the optimization key passed to the permission screen and moves it between a Bundle or
 * SavedStateHandle and a typed value. Writing and reading both use the literal key
 * "@string/OPTIMIZATION_NAME_KEY", so only values stored under that exact text are found. The
 * readers reject a missing or null value.
 */
package com.norvedor.booster.ui.fragments.permission

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PermissionFragmentArgs(
    val StringOPTIMIZATIONNAMEKEY: String
) : NavArgs {
    /**
     * The value is stored as a string, so fromBundle can read it back unchanged.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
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
        fun fromBundle(bundle: Bundle): PermissionFragmentArgs {
            // The class loader is set before any read, so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = PermissionFragmentArgs::class.java.classLoader
            val __optimizationNameKey : String?
            if (bundle.containsKey("@string/OPTIMIZATION_NAME_KEY")) {
                __optimizationNameKey = bundle.getString("@string/OPTIMIZATION_NAME_KEY")
                if (__optimizationNameKey == null) {
                    throw IllegalArgumentException("Argument \"@string/OPTIMIZATION_NAME_KEY\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key and a present key holding null both throw
                // IllegalArgumentException. There is no default value.
                throw IllegalArgumentException("Required argument \"@string/OPTIMIZATION_NAME_KEY\" is missing and does not have an android:defaultValue")
            }
            return PermissionFragmentArgs(__optimizationNameKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PermissionFragmentArgs {
            val __optimizationNameKey : String?
            if (savedStateHandle.contains("@string/OPTIMIZATION_NAME_KEY")) {
                __optimizationNameKey = savedStateHandle["@string/OPTIMIZATION_NAME_KEY"]
                if (__optimizationNameKey == null) {
                    throw IllegalArgumentException("Argument \"@string/OPTIMIZATION_NAME_KEY\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"@string/OPTIMIZATION_NAME_KEY\" is missing and does not have an android:defaultValue")
            }
            // The same rules as fromBundle apply here to the saved state.
            return PermissionFragmentArgs(__optimizationNameKey)
        }
    }
}
