/*
 * Builds the navigation action from the clean-apps screen to the end-progress screen. Callers get
 * it only through the companion factory, because the outer constructor is private.
 */
package com.norvedor.booster.ui.fragments.optimizations.clean_app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class CleanAppsFragmentDirections private constructor() {
  private data class ActionCleanAppToEndProgressFragment(
    val StringOPTIMIZATIONNAMEKEY: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_clean_app_to_endProgressFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key is this literal text; it is not looked up as a string resource.
        result.putString("@string/OPTIMIZATION_NAME_KEY", this.StringOPTIMIZATIONNAMEKEY)
        return result
      }
  }

  companion object {
    fun actionCleanAppToEndProgressFragment(StringOPTIMIZATIONNAMEKEY: String): NavDirections =
        ActionCleanAppToEndProgressFragment(StringOPTIMIZATIONNAMEKEY)
  }
}
