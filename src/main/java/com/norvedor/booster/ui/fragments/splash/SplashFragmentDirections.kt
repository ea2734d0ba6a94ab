/*
 * Navigation actions from the splash screen, one to the first screen and one to the terms web
 * view. Each wraps its action id in ActionOnlyNavDirections, so neither passes arguments, and the
 * private constructor leaves only the companion functions.
 */
package com.norvedor.booster.ui.fragments.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norvedor.booster.R

class SplashFragmentDirections private constructor() {
    companion object {
        fun actionSplashFragmentToFirstScreenFragment2(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_splashFragment_to_firstScreenFragment2)
        }

        fun actionSplashFragmentToWebViewTermsFrag(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_splashFragment_to_webViewTermsFrag)
        }
    }
}
