/*
 * Holds two Boolean flags as LiveData that outside code can only read and change only through the
 * setters. optimizationStatus starts false and applyStatus starts true. The setters assign value
 * directly, so they must be called on the main thread.
 */
package com.norvedor.booster.ui.fragments.progress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MainProgressVM: ViewModel() {

    /**
     * Starts false, so the fragment's observer does nothing until some caller reports completion.
     */
    private val _optimizationStatus = MutableLiveData(false)
    val optimizationStatus: LiveData<Boolean>
        get() = _optimizationStatus

    private val _applyStatus = MutableLiveData(true)
    val applyStatus: LiveData<Boolean>
        get() = _applyStatus

    fun setOptimizationStatus(isDone: Boolean) {
        _optimizationStatus.value = isDone
    }

    fun setApplyStatus(isApplied: Boolean) {
        _applyStatus.value = isApplied
    }
}
