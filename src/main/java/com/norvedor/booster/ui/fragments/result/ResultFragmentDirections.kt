/*
 * Builds the navigation actions that leave the result screen. Only the action to the progress
 * screen carries an argument, optimizationName, which is put into a new Bundle on each read of
 * arguments. The other actions are action-only directions with an empty argument set.
 */
package com.norvedor.booster.ui.fragments.result

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norvedor.booster.R

/**
 * The private constructor means the class is used only through its companion factories.
 */
class ResultFragmentDirections private constructor() {
  /**
   * Because this is a data class, two instances with the same name compare equal.
   */
  private data class ActionResultFragmentToMainProgressFragment(
    val optimizationName: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_resultFragment_to_mainProgressFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("optimizationName", this.optimizationName)
        return result
      }
  }

  companion object {
    fun actionResultFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultFragment_to_mainFragment)

    fun actionResultFragmentToPermissionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultFragment_to_permissionFragment)

    fun actionResultFragmentToMainProgressFragment(optimizationName: String = ""): NavDirections =
        ActionResultFragmentToMainProgressFragment(optimizationName)

    fun actionResultFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_resultFragment_to_aboutFragment)
  }
}
