/*
 * Screen reached from Save in the exit dialog. A coroutine tied to the fragment's lifecycle steps
 * the ring and the label from 0 to 100, then sets the saved flag in MainActivity. It then waits
 * for the user to confirm in a dialog and navigates on to the progress-done destination.
 */
package com.norvedor.booster.ui.fragments.optimizations.fake_opt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norvedor.booster.MainActivity
import com.norvedor.booster.R
import com.norvedor.booster.databinding.FragSavingProgressBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.ui.dialogs.ProgressSaveDialog
import com.norvedor.booster.utils.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Counts to 100 % while the progress is saved, tells the user it is saved and goes on to the
 * progress-done screen.
 */
class SavingProgressFragment : BaseFragment<FragSavingProgressBinding>() {

    override fun inflate(inflater: LayoutInflater) = FragSavingProgressBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.addBackPress(this) { }
        binding.cpb.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.circle_progress_bar)

        // launchWhenResumed suspends the block while the fragment is below RESUMED. The count
        // therefore pauses in the background and picks up on return instead of running to the end
        // unseen.
        lifecycleScope.launchWhenResumed {
            // 101 steps of 80 ms each, about 8.08 s in all before the flag is set.
            for (i in 0..100) {
                delay(80)
                binding.percentOpt.text = "$i%"
                binding.cpb.progress = i
            }
            // Set only once the count has reached 100.
            MainActivity.isProgressSaved = true

            val dialog = ProgressSaveDialog()
            dialog.show(childFragmentManager, dialog.javaClass.simpleName)
            // Suspends until the user has seen the dialog
            dialog.choice.first { it }
            dialog.dismiss()
            findNavController().navigate(SavingProgressFragmentDirections.actionSavingProgressToProgressDone())
        }
    }
}
