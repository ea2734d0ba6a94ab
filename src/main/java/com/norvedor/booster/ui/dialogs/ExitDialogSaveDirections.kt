/*
 * Holds the navigation directions for the exitDialogSave screen. Its single factory returns an
 * argument-free NavDirections for the action to savingProgress.
 */
package com.norvedor.booster.ui.dialogs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class ExitDialogSaveDirections private constructor() {
  companion object {
    fun actionExitDialogSaveToSavingProgress(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exitDialogSave_to_savingProgress)
  }
}
