/*
 * Builds NavDirections for the two actions that leave the about screen. The result-screen action
 * packs one string argument into a fresh Bundle on each read, and the main-screen action carries
 * no arguments.
 */
package com.norvedor.booster.ui.fragments.info

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class AboutFragmentDirections private constructor() {
  private data class ActionAboutFragmentToResultFragment(
    val StringOPTIMIZATIONNAMEKEY: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_aboutFragment_to_resultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The value is stored under this exact literal key, so any reader of the Bundle must use
        // the same text.
        result.putString("@string/OPTIMIZATION_NAME_KEY", this.StringOPTIMIZATIONNAMEKEY)
        return result
      }
  }

  companion object {
    fun actionAboutFragmentToResultFragment(StringOPTIMIZATIONNAMEKEY: String): NavDirections =
        ActionAboutFragmentToResultFragment(StringOPTIMIZATIONNAMEKEY)

    fun actionAboutFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_aboutFragment_to_mainFragment)
  }
}
