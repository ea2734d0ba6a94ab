/*
 * Supplies the argument-free navigation action from the progress-done screen to the main screen.
 * The private constructor leaves the companion function as the only entry point.
 */
package com.norvedor.booster.ui.fragments.optimizations.fake_opt

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class ProgressDoneFragmentDirections private constructor() {
  companion object {
    fun actionProgressDoneToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_progressDone_to_mainFragment)
  }
}
