/*
 * Shows the outcome of one optimization: a title and result line picked from the optimization name
 * in the fragment arguments, the overall progress percentage, the remaining steps, and a native ad
 * slot. Progress values are read from OptimizationStatusRepository each time the view is created.
 * One optimized-count threshold, OPTS_TO_GET_MAIN, decides both whether the back arrow is shown
 * and whether goBack navigates to the main screen. The pulsing optimize button leads to the
 * progress screen, and the info icon leads to the about screen.
 */
package com.norvedor.booster.ui.fragments.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.gms.ads.nativead.NativeAd
import com.norvedor.booster.OPTS_TO_GET_MAIN
import com.norvedor.booster.R
import com.norvedor.booster.data.ads.NativeManager
import com.norvedor.booster.data.enums.ALL_OPTIMIZATIONS_COUNT
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.databinding.FragResultBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.utils.Logger
import com.norvedor.booster.utils.Utils

class ResultFragment : BaseFragment<FragResultBinding>() {

    /**
     * Lazy because requireContext only succeeds once the fragment is attached; its first use is in
     * onViewCreated.
     */
    private val optStatusRepo by lazy { OptimizationStatusRepository(requireContext()) }
    /**
     * Last non-null ad received from NativeManager, kept so it can be shown again after the live
     * data is cleared; released in onDestroy.
     */
    private var nativeAd: NativeAd? = null

    override fun inflate(inflater: LayoutInflater) = FragResultBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The system back press and the arrow share goBack, which navigates only once the
        // optimized count reaches OPTS_TO_GET_MAIN.
        Utils.addBackPress(this) {
            goBack()
        }
        Logger.logToFirebase("RESULT_OPENED")
        binding.apply {
            ivInfo.setOnClickListener {
                findNavController().navigate(R.id.aboutFragment)
            }
            ivArrowBack.setOnClickListener {
                goBack()
            }
            // Hidden until enough optimizations are done, matching the condition goBack checks.
            ivArrowBack.isVisible = optStatusRepo.getOptimizedCount() >= OPTS_TO_GET_MAIN
            prepareTitle(this)
            setOptimizationText(this)

            NativeManager.nativeAdLiveData.observe(viewLifecycleOwner) { nativeAdLive ->
                nativeAdLive?.let {
                    nativeAd = nativeAdLive
                    // A fresh emission is stored and shown without passing the ad object; the
                    // stored copy is handed over explicitly only in the null case below.
                    NativeManager.showNativeAd(
                        nativeAdFrame,
                        requireContext(),
                    )
                }
                // Re-show the ad kept from an earlier emission when the live data has been cleared
                if (nativeAdLive == null && nativeAd != null) {
                    NativeManager.showNativeAd(
                        nativeAdFrame,
                        requireContext(),
                        nativeAd,
                    )
                }
            }

            tvSteps.text = getString(R.string.tv_steps_to_go, optStatusRepo.getNotOptimizedCount())
            btnOptimize.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(), R.anim.pulsation
                )
            )
            btnOptimize.setOnClickListener {
                findNavController().apply {
                    // Skips navigating when the progress screen is already current, so a repeated
                    // tap after navigation does not open it again.
                    if (currentDestination != findDestination(R.id.mainProgressFragment)) {
                        navigate(ResultFragmentDirections.actionResultFragmentToMainProgressFragment())
                    }
                }
            }

            // Integer percentage with truncation: for example, 2 done of 7 gives 200 / 7 = 28.
            // Multiplying before dividing keeps partial progress from collapsing to 0.
            val allProgress = optStatusRepo.getOptimizedCount() * 100 / ALL_OPTIMIZATIONS_COUNT
            progressBar.progress = allProgress
            tvPercentInfo.text = "$allProgress%"
        }
    }

    private fun setOptimizationText(binding: FragResultBinding) {
        // Reads by the resolved text of the string resource, so the caller must put the name under
        // that same key.
        val optimizationName = arguments?.getString(getString(R.string.OPTIMIZATION_NAME_KEY))
        // The true fallback applies only when there are no arguments at all; a bundle without this
        // key makes getBoolean return false, which selects the checked wording.
        val isApply = arguments?.getBoolean(getString(R.string.OPTIMIZATION_APPLY_KEY)) ?: true
        // A null or unrecognised name falls through to the phone booster text.
        val resultText: String = when (optimizationName) {
            Optimizations.BOOSTER.name -> {
                getString(R.string.phone_booster_opt)
            }

            Optimizations.GAME_BOOSTER.name -> {
                getString(R.string.game_booster_opt)
            }

            Optimizations.BATTERY.name -> {
                getString(R.string.battery_saver_opt)
            }

            Optimizations.JUNK.name -> {
                getString(R.string.junk_cleaner_opt)
            }

            Optimizations.CPU.name -> {
                getString(R.string.cpu_cooler_opt)
            }

            Optimizations.BIG_FILES.name -> {
                getString(R.string.files_opt)
            }

            Optimizations.DELETE_APPS.name -> {
                getString(R.string.scanning_apps_opt)
            }

            Optimizations.DOUBLE_PHOTOS.name -> {
                getString(R.string.double_opt)
            }

            Optimizations.ANTIVIRUS.name -> {
                getString(R.string.antivirus_opt)
            }

            Optimizations.IMPROVE_APP.name -> {
                getString(R.string.app_has_improved)
            }

            else -> getString(R.string.phone_booster_opt)
        }
        // When not applied, each of the four verbs is swapped case-insensitively for lowercase
        // checked, so a capitalised word such as Optimized becomes checked.
        binding.tvOptimized.text = if (!isApply) resultText.replace("optimized", "checked", ignoreCase = true)
            .replace("cleaned", "checked", ignoreCase = true).replace("protected", "checked", ignoreCase = true).replace("improved", "checked", ignoreCase = true)
        else resultText
    }

    private fun prepareTitle(binding: FragResultBinding) {
        // Same argument lookup and fallback as setOptimizationText, but maps to the screen title
        // strings.
        val optimizationName = arguments?.getString(getString(R.string.OPTIMIZATION_NAME_KEY))
        binding.tvText.text = when (optimizationName) {
            Optimizations.BOOSTER.name -> {
                getString(R.string.phone_booster)
            }

            Optimizations.GAME_BOOSTER.name -> {
                getString(R.string.game_booster)
            }

            Optimizations.BATTERY.name -> {
                getString(R.string.battery_saver)
            }

            Optimizations.JUNK.name -> {
                getString(R.string.junk_cleaner)
            }

            Optimizations.CPU.name -> {
                getString(R.string.cpu_cooler)
            }

            Optimizations.BIG_FILES.name -> {
                getString(R.string.scanning_large_files)
            }

            Optimizations.DELETE_APPS.name -> {
                getString(R.string.scanning_apps)
            }

            Optimizations.DOUBLE_PHOTOS.name -> {
                getString(R.string.double_photos)
            }

            Optimizations.ANTIVIRUS.name -> {
                getString(R.string.antivirus)
            }

            Optimizations.IMPROVE_APP.name -> {
                getString(R.string.app_improve)
            }

            else -> getString(R.string.phone_booster)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the stored ad when the fragment is destroyed.
        nativeAd = null
    }

    /**
     * Does nothing when fewer than OPTS_TO_GET_MAIN optimizations are recorded.
     */
    private fun goBack() {
        if (optStatusRepo.getOptimizedCount() >= OPTS_TO_GET_MAIN) findNavController().navigate(
            ResultFragmentDirections.actionResultFragmentToMainFragment()
        )
    }
}
