/*
 * Asks whether to save progress before leaving. It shows the share of optimizations done, read
 * from the stored done count each time the view is created. Save navigates to the saving screen
 * and closes the dialog, Quit ends every activity of the task, and Close only dismisses.
 */
package com.norvedor.booster.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.ALL_OPTIMIZATIONS_COUNT
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.databinding.DialogExitProgressNotSavedBinding
import com.norvedor.booster.ui.base.BaseDialog

/**
 * Shown on back from the main screen while the progress is not saved: Save opens the saving run,
 * Quit closes the app.
 */
class ExitDialogSave : BaseDialog<DialogExitProgressNotSavedBinding>() {

    override fun inflate(inflater: LayoutInflater) = DialogExitProgressNotSavedBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Multiplying before dividing keeps integer division from rounding to zero. If
        // ALL_OPTIMIZATIONS_COUNT is 11 and one is done, 1 * 100 / 11 gives 9, whereas 1 / 11 *
        // 100 would give 0.
        val percent = OptimizationStatusRepository(requireContext()).getOptimizedCount() * 100 / ALL_OPTIMIZATIONS_COUNT
        binding.tvProgressInfo.text = getString(R.string.progress_info, percent)
        binding.btnSave.setOnClickListener {
            // The action starts at this dialog's destination, so it is called before dismiss().
            findNavController().navigate(ExitDialogSaveDirections.actionExitDialogSaveToSavingProgress())
            dismiss()
        }
        // finishAffinity finishes this activity and the ones below it in the task, so the app
        // closes instead of returning to an earlier screen.
        binding.btnQuit.setOnClickListener { requireActivity().finishAffinity() }
        binding.btnClose.setOnClickListener { dismiss() }
    }
}
