/*
 * Builds the navigation action from the improve-apps screen to the end-progress screen, carrying
 * one string argument. The private constructor leaves the companion factory as the only way in;
 * the factory wraps the string in a data class.
 */
package com.norvedor.booster.ui.fragments.optimizations.opimize_app

import android.os.Bundle

import androidx.navigation.NavDirections

import com.norvedor.booster.R

class ImproveAppsFragmentDirections private constructor() {
  public companion object {
    public fun actionImproveAppsFragmentToEndProgressFragment(StringOPTIMIZATIONNAMEKEY: String):
        NavDirections = ActionImproveAppsFragmentToEndProgressFragment(StringOPTIMIZATIONNAMEKEY)
  }

  private data class ActionImproveAppsFragmentToEndProgressFragment(
    public val StringOPTIMIZATIONNAMEKEY: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_improveAppsFragment_to_endProgressFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is this literal text, so the receiving screen must read it under the same text;
        // a new Bundle is built on every read of arguments.
        result.putString("@string/OPTIMIZATION_NAME_KEY", this.StringOPTIMIZATIONNAMEKEY)
        return result
      }
  }
}
