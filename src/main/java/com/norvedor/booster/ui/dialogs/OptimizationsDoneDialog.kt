/*
 * Final dialog of the optimization flow. It reports 100 %, and its only button moves the
 * activity-level navigation from the progress screen to the main screen before dismissing itself.
 */
package com.norvedor.booster.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.findNavController
import com.norvedor.booster.R
import com.norvedor.booster.databinding.DialogOptimizationsDoneBinding
import com.norvedor.booster.ui.base.BaseDialog
import com.norvedor.booster.ui.fragments.progress.MainProgressFragmentDirections

/**
 * Shown over the optimization flow once every optimization is done; its button opens the main
 * screen. It is shown from the activity's fragment manager, so it navigates the activity's host.
 */
class OptimizationsDoneDialog : BaseDialog<DialogOptimizationsDoneBinding>() {

    override fun inflate(inflater: LayoutInflater) = DialogOptimizationsDoneBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot dismiss it, so the button is the only way on.
        isCancelable = false
        // The figure is fixed at 100 rather than read from stored progress.
        binding.tvProgressInfo.text = getString(R.string.progress_info, 100)
        binding.btnControlPanel.setOnClickListener {
            requireActivity().findNavController(R.id.nav_host_fragment)
                .navigate(MainProgressFragmentDirections.actionMainProgressFragmentToMainFragment())
            dismiss()
        }
    }
}
