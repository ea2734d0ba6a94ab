/*
 * Builds NavDirections for the two actions that leave the main progress screen. The result action
 * carries one string argument, while the main-screen action carries none.
 */
package com.norvedor.booster.ui.fragments.progress

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norvedor.booster.R

/**
 * Has a private constructor, so directions are obtained only through the companion factories.
 */
class MainProgressFragmentDirections private constructor() {
    private data class ActionMainProgressFragmentToResultFragment(
        val StringOPTIMIZATIONNAMEKEY: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_mainProgressFragment_to_resultFragment

        /**
         * Builds a fresh Bundle on each access. The key is the literal text shown, not a resolved
         * string resource.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("@string/OPTIMIZATION_NAME_KEY", this.StringOPTIMIZATIONNAMEKEY)
                return result
            }
    }

    companion object {
        public fun actionMainProgressFragmentToResultFragment(StringOPTIMIZATIONNAMEKEY: String):
                NavDirections = ActionMainProgressFragmentToResultFragment(StringOPTIMIZATIONNAMEKEY)

        public fun actionMainProgressFragmentToMainFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainProgressFragment_to_mainFragment)
    }
}
