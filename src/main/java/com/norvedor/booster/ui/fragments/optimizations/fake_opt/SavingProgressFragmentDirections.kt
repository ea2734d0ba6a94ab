/*
 * Supplies the argument-free navigation action from the saving-progress screen to the
 * progress-done screen. The private constructor leaves the companion function as the only entry
 * point.
 */
package com.norvedor.booster.ui.fragments.optimizations.fake_opt

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class SavingProgressFragmentDirections private constructor() {
  companion object {
    fun actionSavingProgressToProgressDone(): NavDirections =
        ActionOnlyNavDirections(R.id.action_savingProgress_to_progressDone)
  }
}
