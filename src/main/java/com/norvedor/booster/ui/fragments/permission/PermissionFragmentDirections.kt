/*
 * Builds the NavDirections that leave the permission screen, with one factory per action in the
 * companion; the class itself has no instances. Only the end-progress action carries an argument,
 * and the others are plain action ids with no bundle.
 */
package com.norvedor.booster.ui.fragments.permission

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class PermissionFragmentDirections private constructor() {
    /**
     * A data class, so two instances with the same key compare equal. Its bundle stores the key
     * under the literal text that PermissionFragmentArgs also uses.
     */
    private data class ActionPermissionFragmentToEndProgressFragment(
        val StringOPTIMIZATIONNAMEKEY: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_permissionFragment_to_endProgressFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("@string/OPTIMIZATION_NAME_KEY", this.StringOPTIMIZATIONNAMEKEY)
                return result
            }
    }

    companion object {
        fun actionPermissionFragmentToEndProgressFragment(StringOPTIMIZATIONNAMEKEY: String): NavDirections
                = ActionPermissionFragmentToEndProgressFragment(StringOPTIMIZATIONNAMEKEY)

        fun actionPermissionFragmentToLargeFilesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_permissionFragment_to_largeFilesFragment)

        fun actionPermissionFragmentToDuplicateFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_permissionFragment_to_duplicateFragment)

        fun actionPermissionFragmentToAntiSpamFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_permissionFragment_to_antiSpamFragment)

        /**
         * PermissionFragment compares against this value as its no-target marker. It relies on two
         * such objects with the same action id comparing equal.
         */
        fun actionPermissionFragmentToAntivirusFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_permissionFragment_to_antivirusFragment)
    }
}
