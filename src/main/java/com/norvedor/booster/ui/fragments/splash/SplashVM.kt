/*
 * Splash progress counter that a coroutine in viewModelScope advances and exposes read-only
 * through progressState. The loop stops once progress reaches MAX_PROGRESS. speedProgress changes
 * the step size while the loop is running, which shortens the remaining wait.
 */
package com.norvedor.booster.ui.fragments.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashVM : ViewModel() {
    private val _progressState = MutableStateFlow(0)
    val progressState: StateFlow<Int> get() = _progressState.asStateFlow()

    private var speed = 1
    private var progress = 0

    fun startProgress() {
        viewModelScope.launch {
            // Speed is reread on every pass. At speed 1 the loop needs 1200 steps of at least 12
            // ms, about 14.4 s. If speed rises at progress 3, the values go 8, 13, … 1198, 1203,
            // so the last emitted value can pass MAX_PROGRESS.
            while (progress < MAX_PROGRESS) {
                progress += speed
                _progressState.value = progress
                delay(12)
            }
        }
    }

    fun speedProgress() {
        // Each call multiplies the step again: 1, 5, 25, 125.
        speed *= 5
    }

    companion object {
        const val MAX_PROGRESS = 1200
    }
}
