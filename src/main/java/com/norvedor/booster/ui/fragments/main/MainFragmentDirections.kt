/*
 * Builds NavDirections for the actions that leave the main screen. The progress-screen action puts
 * its optimizationName string, which defaults to empty, into a new Bundle each time arguments is
 * read. The exit dialog, save-before-exit dialog and about actions carry no arguments.
 */
package com.norvedor.booster.ui.fragments.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norvedor.booster.R

class MainFragmentDirections private constructor() {
  private data class ActionMainFragmentToMainProgressFragment(
    val optimizationName: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_mainProgressFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key matches the property name, and any reader of this Bundle must use the same key.
        result.putString("optimizationName", this.optimizationName)
        return result
      }
  }

  companion object {
    fun actionMainFragmentToMainProgressFragment(optimizationName: String = ""): NavDirections =
        ActionMainFragmentToMainProgressFragment(optimizationName)

    fun actionMainFragmentToExitDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_exitDialog)

    fun actionMainFragmentToExitDialogSave(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_exitDialogSave)

    fun actionMainFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_aboutFragment)
  }
}
