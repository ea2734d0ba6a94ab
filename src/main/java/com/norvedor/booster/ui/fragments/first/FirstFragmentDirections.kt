/*
 * Builds the navigation directions that lead away from the first screen. One direction carries an
 * optimization name in a Bundle under the key "optimizationName"; the other goes to the permission
 * screen with no arguments.
 */
package com.norvedor.booster.ui.fragments.first

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class FirstFragmentDirections private constructor() {
    /**
     * As a data class, two of these directions with the same name compare equal.
     */
    private data class ActionFirstFragmentToMainProgressFragment(val optimizationName: String = "") :
        NavDirections {
        override val actionId: Int = R.id.action_firstFragment_to_mainProgressFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("optimizationName", this.optimizationName)
                return result
            }
    }

    companion object {
        fun actionFirstFragmentToMainProgressFragment(`optimizationName`: String = ""):
            NavDirections = ActionFirstFragmentToMainProgressFragment(optimizationName)

        fun actionFirstFragmentToPermissionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_firstFragment_to_permissionFragment)
    }
}
