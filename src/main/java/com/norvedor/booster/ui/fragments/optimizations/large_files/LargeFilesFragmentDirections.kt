/*
 * Builds the navigation action from the large-files screen to the end-progress screen, carrying
 * one string argument in a Bundle; callers get it only through the companion factory because the
 * data class is private.
 */
package com.norvedor.booster.ui.fragments.optimizations.large_files

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class LargeFilesFragmentDirections private constructor() {
  private data class ActionLargeFilesFragmentToEndProgressFragment(
    public val StringOPTIMIZATIONNAMEKEY: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_largeFilesFragment_to_endProgressFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is this literal text, not a resolved resource, so the receiving screen must read
        // the argument with the same string.
        result.putString("@string/OPTIMIZATION_NAME_KEY", this.StringOPTIMIZATIONNAMEKEY)
        return result
      }
  }

  public companion object {
    public fun actionLargeFilesFragmentToEndProgressFragment(StringOPTIMIZATIONNAMEKEY: String):
        NavDirections = ActionLargeFilesFragmentToEndProgressFragment(StringOPTIMIZATIONNAMEKEY)
  }
}
