/*
 * Shows what share of the optimizations is finished, using a progress bar and a text line. The
 * user can then return to the main screen or close the app. Back presses are consumed while this
 * screen is shown.
 */
package com.norvedor.booster.ui.fragments.optimizations.fake_opt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.ALL_OPTIMIZATIONS_COUNT
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.databinding.FragResultSavedBinding
import com.norvedor.booster.ui.base.BaseFragment

class ProgressDoneFragment : BaseFragment<FragResultSavedBinding>() {

    /**
     * Lazy, so requireContext is called only when the view is first set up, after the fragment is
     * attached.
     */
    private val optStatusRepo by lazy { OptimizationStatusRepository(requireContext()) }

    override fun inflate(inflater: LayoutInflater): FragResultSavedBinding {
        return FragResultSavedBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Swallow back presses on this screen
        requireActivity().onBackPressedDispatcher.addCallback { }
        binding.apply {
            btnStay.setOnClickListener {
                findNavController().navigate(R.id.mainFragment)
            }
            // Finishes this activity and every activity below it in the same task. It does nothing
            // if the fragment is detached.
            btnQuit.setOnClickListener { activity?.finishAffinity() }
            // Integer arithmetic multiplies before dividing so the result is not truncated to
            // zero. For example, 3 done gives 300 / ALL_OPTIMIZATIONS_COUNT, rounded down.
            val percent: Int = (optStatusRepo.getOptimizedCount() * 100) / ALL_OPTIMIZATIONS_COUNT
            progressBar.progress = percent
            tvProgressPercent.text = "$percent% of optimizations are done"
        }
    }
}
