/*
 * Builds the navigation action from the antivirus screen to the end progress screen with one
 * string argument. The companion factory is the only way to get an instance, and arguments packs
 * the string into a new Bundle on every read.
 */
package com.norvedor.booster.ui.fragments.optimizations.antivirus

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class AntivirusFragmentDirections private constructor() {
  private data class ActionAntivirusFragmentToEndProgressFragment(
    val StringOPTIMIZATIONNAMEKEY: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_antivirusFragment_to_endProgressFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination must read this exact key to get the value.
        result.putString("@string/OPTIMIZATION_NAME_KEY", this.StringOPTIMIZATIONNAMEKEY)
        return result
      }
  }

  companion object {
    fun actionAntivirusFragmentToEndProgressFragment(StringOPTIMIZATIONNAMEKEY: String): NavDirections = ActionAntivirusFragmentToEndProgressFragment(StringOPTIMIZATIONNAMEKEY)
  }
}
