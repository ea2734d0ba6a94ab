/*
 * Asks whether to stay or quit and shows how much of the optimization is done. The percentage
 * comes from OptimizationStatusRepository's count over ALL_OPTIMIZATIONS_COUNT. Stay and Close
 * both just dismiss the dialog, while Quit finishes every activity in the task.
 */
package com.norvedor.booster.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.ALL_OPTIMIZATIONS_COUNT
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.databinding.DialogExitProgressSavedBinding
import com.norvedor.booster.ui.base.BaseDialog

/**
 * Shown on back from the main screen once the progress is saved: Stay or Quit.
 */
class ExitDialog : BaseDialog<DialogExitProgressSavedBinding>() {

    override fun inflate(inflater: LayoutInflater) = DialogExitProgressSavedBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Integer math multiplies before dividing, so 3 of 7 gives 300 / 7 = 42 and a partial
        // percent is truncated, never rounded up.
        val percent = OptimizationStatusRepository(requireContext()).getOptimizedCount() * 100 / ALL_OPTIMIZATIONS_COUNT
        binding.tvProgressInfo.text = getString(R.string.progress_info, percent)
        binding.btnStay.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
        // finishAffinity closes this activity and all activities below it with the same affinity,
        // not just the current screen.
        binding.btnQuit.setOnClickListener { requireActivity().finishAffinity() }
    }
}
