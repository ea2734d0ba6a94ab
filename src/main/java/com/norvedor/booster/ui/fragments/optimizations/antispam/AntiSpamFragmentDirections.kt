/*
 * Builds the navigation action from the anti-spam screen to the end-progress screen. The companion
 * factory wraps the optimization name in a private data class, and the `arguments` getter packs
 * that name into a new Bundle each time it is read.
 */
package com.norvedor.booster.ui.fragments.optimizations.antispam

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class AntiSpamFragmentDirections private constructor() {
    private data class ActionAntiSpamFragmentToEndProgressFragment(val StringOPTIMIZATIONNAMEKEY: String) : NavDirections {
        override val actionId: Int = R.id.action_antiSpamFragment_to_endProgressFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key is the literal text "@string/OPTIMIZATION_NAME_KEY", not a resolved
                // resource string, so the destination must read the value under exactly this
                // literal.
                result.putString("@string/OPTIMIZATION_NAME_KEY", this.StringOPTIMIZATIONNAMEKEY)
                return result
            }
    }

    companion object {
        fun actionAntiSpamFragmentToEndProgressFragment(
            StringOPTIMIZATIONNAMEKEY: String,
        ): NavDirections = ActionAntiSpamFragmentToEndProgressFragment(StringOPTIMIZATIONNAMEKEY)
    }
}
