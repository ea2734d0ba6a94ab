/*
 * Type-safe navigation action from the duplicate screen to the end-progress screen, built through
 * the companion factory so the private data class stays hidden behind NavDirections.
 */
package com.norvedor.booster.ui.fragments.optimizations.duplicate

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norvedor.booster.R

public class DuplicateFragmentDirections private constructor() {
  private data class ActionDuplicateFragmentToEndProgressFragment(
    public val stringOPTIMIZATIONNAMEKEY: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_duplicateFragment_to_endProgressFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is this literal text, not a resolved string resource value.
        result.putString("@string/OPTIMIZATION_NAME_KEY", this.stringOPTIMIZATIONNAMEKEY)
        return result
      }
  }

  public companion object {
    public fun actionDuplicateFragmentToEndProgressFragment(
      stringOPTIMIZATIONNAMEKEY: String,
    ): NavDirections = ActionDuplicateFragmentToEndProgressFragment(stringOPTIMIZATIONNAMEKEY)
  }
}
