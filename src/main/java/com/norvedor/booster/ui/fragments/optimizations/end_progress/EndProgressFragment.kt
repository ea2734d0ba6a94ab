/*
 * Shows the closing progress screen for one optimization, picked by a string argument. The screen
 * sets its icon and title, records the optimization as done in OptimizationStatusRepository and
 * runs the matching Utils cleanup, then animates a circular bar from 0 to 100. At 50% the run
 * suspends on ApplyOptDialog until its choice flow leaves INDEFINITE, and the answer is passed to
 * the activity-scoped MainProgressVM. For IMPROVE_APP the screen works through
 * MainActivity.checkedAppsList one app per run, moving each app into improvedAppsList and starting
 * the next run from the optimize button.
 */
package com.norvedor.booster.ui.fragments.optimizations.end_progress

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norvedor.booster.MainActivity
import com.norvedor.booster.R
import com.norvedor.booster.data.ads.InterManager
import com.norvedor.booster.data.ads.NativeManager
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.databinding.FragEndProgressBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.ui.dialogs.ApplyOptDialog
import com.norvedor.booster.ui.dialogs.RESULT
import com.norvedor.booster.ui.fragments.progress.MainProgressVM
import com.norvedor.booster.utils.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.takeWhile

class EndProgressFragment : BaseFragment<FragEndProgressBinding>() {

    /**
     * Scoped to the activity, so the apply and optimization flags set here are read by other
     * screens sharing the same activity.
     */
    private val viewModel:MainProgressVM by activityViewModels()
    /**
     * Lazy because requireContext() only works once the fragment is attached, which is true by
     * onViewCreated, where it is first used.
     */
    private val optStatusRepo by lazy { OptimizationStatusRepository(requireContext()) }

    override fun inflate(inflater: LayoutInflater) = FragEndProgressBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utils.addBackPress(this) { }
        binding.ivArrowBack.setOnClickListener {
            findNavController().navigate(R.id.improveAppsFragment)
        }
        // Starts loading the interstitial early, ahead of the InterManager.showAd call made when
        // the user answers the dialog at 50%.
        InterManager.loadAd(requireContext())

        // The argument key is itself a string resource. A missing or unknown value matches no
        // branch, so nothing is bound or recorded, yet prepareCPB still runs the progress.
        when (arguments?.getString(getString(R.string.OPTIMIZATION_NAME_KEY))) {
            Optimizations.BOOSTER.name -> {
                bindData(R.drawable.ic_phone_booster, R.string.phone_booster, Optimizations.BOOSTER)
                Utils.cleanRamMemory(requireContext())
            }
            Optimizations.GAME_BOOSTER.name -> {
                bindData(R.drawable.ic_app_improve, R.string.game_booster, Optimizations.GAME_BOOSTER)
                Utils.cleanRamMemory(requireContext())
            }
            Optimizations.BATTERY.name -> {
                bindData(R.drawable.ic_battery_saver, R.string.battery_saver, Optimizations.BATTERY)
                Utils.cleanRamMemory(requireContext())
            }
            Optimizations.JUNK.name -> {
                bindData(R.drawable.ic_junk_cleaner, R.string.junk_cleaner, Optimizations.JUNK)
                Utils.cleanJunk(requireContext())
            }
            Optimizations.CPU.name -> {
                bindData(R.drawable.ic_cpu_cooler, R.string.cpu_cooler, Optimizations.CPU)
                Utils.cleanRamMemory(requireContext())
            }
            Optimizations.IMPROVE_APP.name -> {
                bindData(R.drawable.ic_improve_app, R.string.apps_improve, Optimizations.IMPROVE_APP)
                Utils.cleanRamMemory(requireContext())
                Utils.cleanJunk(requireContext())
            }
            Optimizations.BIG_FILES.name -> {
                bindData(R.drawable.ic_large, R.string.scanning_large_files, Optimizations.BIG_FILES)
            }
            Optimizations.DELETE_APPS.name -> {
                bindData(R.drawable.ic_app, R.string.optimize_applications, Optimizations.DELETE_APPS)
            }
            Optimizations.DOUBLE_PHOTOS.name -> {
                bindData(R.drawable.ic_photo, R.string.double_photos_optimizations, Optimizations.DOUBLE_PHOTOS)
            }
            Optimizations.ANTIVIRUS.name -> {
                bindData(R.drawable.ic_virus_scanning, R.string.virus_scanning, Optimizations.ANTIVIRUS)
            }
            Optimizations.ANTISPAM.name -> {
                bindData(R.drawable.ic_notification_cleaner, R.string.notification_cleaner, Optimizations.ANTISPAM)
            }
        }
        // IMPROVE_APP takes the per-app flow instead of prepareCPB, and that flow rebinds the icon
        // and title itself.
        if (Optimizations.IMPROVE_APP.name == arguments?.getString(getString(R.string.OPTIMIZATION_NAME_KEY))) improveApps(binding)
        else prepareCPB(binding)
    }

    private fun prepareCPB(binding:FragEndProgressBinding) {

        binding.cpb.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.circle_progress_bar)

        // launchWhenResumed suspends this block while the fragment is below RESUMED, so the 80 ms
        // steps and the dialog wait pause in the background and continue on return.
        lifecycleScope.launchWhenResumed {
            var choice = RESULT.INDEFINITE

            // 101 steps of 80 ms each, about 8 seconds, if the dialog is answered at once.
            for (i in 0..100) {
                delay(80)
                binding.percentOpt.text = "$i%"
                binding.cpb.progress = i
                if(i == 50) {
                    val dialog = ApplyOptDialog()
                    dialog.show(childFragmentManager, dialog.javaClass.simpleName)
                    // Suspends until the user answers the dialog
                    dialog.choice.takeWhile {
                        if (it != RESULT.INDEFINITE) InterManager.showAd(requireActivity()) {
                            // The native ad is only loaded while the repository still reports some
                            // optimization as not done.
                            if(optStatusRepo.getNotOptimized() != Optimizations.ALL_DONE.name)
                                NativeManager.loadNativeAd(requireContext())
                            dialog.dismiss()
                        }
                        choice = it
                        it == RESULT.INDEFINITE
                    }.collect { }
                    // YES keeps this loop going from 51 to 100. Any other answer leaves the loop
                    // at 50.
                    if(choice != RESULT.YES) break
                }
            }

            // With NO the loop broke at 50, so this second loop finishes the bar from 51. Example:
            // YES gives apply=true and a full bar from the first loop, while NO gives apply=false
            // and a full bar from this loop.
            if (choice != RESULT.NO) viewModel.setApplyStatus(true)
            else {
                viewModel.setApplyStatus(false)
                for (i in 51..100) {
                    delay(80)
                    binding.percentOpt.text = "$i%"
                    binding.cpb.progress = i
                }
            }

            // Once the done animation ends, the shared view model is told the optimization
            // finished.
            binding.optimizationDoneAnim.addAnimatorListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(animation: Animator) {  }
                override fun onAnimationCancel(animation: Animator) {  }
                override fun onAnimationRepeat(animation: Animator) {  }
                override fun onAnimationEnd(animation: Animator) {
                    viewModel.setOptimizationStatus(true)
                }
            })
            binding.optimizationDoneAnim.playAnimation()

        }


    }

    /**
     * Runs once per app. The btnOptimize click handler calls it again for the next app in the
     * queue.
     */
    internal fun improveApps(binding:FragEndProgressBinding) {
        binding.btnOptimize.visibility = View.INVISIBLE
        binding.ivArrowBack.visibility = View.INVISIBLE
        binding.optimizationDoneAnim.visibility = View.INVISIBLE
        binding.cpb.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.circle_progress_bar)
        // With an empty queue this falls back to the generic icon and title through bindData. Both
        // branches record IMPROVE_APP as done before the user answers.
        if (MainActivity.checkedAppsList.isEmpty()) bindData(R.drawable.ic_improve_app, R.string.app_improving,
        Optimizations.IMPROVE_APP) else {
            binding.iconOpt.setImageDrawable(MainActivity.checkedAppsList.first().icon)
            binding.titleOpt.text = getString(R.string.app_improving)
            optStatusRepo.setOptimizationDone(Optimizations.IMPROVE_APP)
        }

        lifecycleScope.launchWhenResumed {
            binding.iconOpt.visibility = View.VISIBLE
            var choice = RESULT.INDEFINITE

            for (i in 0..100) {
                delay(80)
                binding.percentOpt.text = "$i%"
                binding.cpb.progress = i
                if (i == 50) {
                    // The dialog text names the app being improved, or is empty when no app is
                    // queued.
                    val dialog = ApplyOptDialog(if (MainActivity.checkedAppsList.isNotEmpty())
                        "${MainActivity.checkedAppsList.first().label} ${getString(R.string.app_is_improved)}"
                    else "")
                    dialog.show(childFragmentManager, dialog.javaClass.simpleName)
                    // Suspends until the user answers the dialog
                    dialog.choice.takeWhile {
                        if (it != RESULT.INDEFINITE) InterManager.showAd(requireActivity()) {
                            if(optStatusRepo.getNotOptimized() != Optimizations.ALL_DONE.name)
                                NativeManager.loadNativeAd(requireContext())
                            dialog.dismiss()
                        }
                        choice = it
                        it == RESULT.INDEFINITE
                    }.collect { }
                    // Same answer handling as in prepareCPB: YES runs on to 100, and any other
                    // answer stops at 50.
                    if(choice != RESULT.YES) break
                }
            }

            if (choice != RESULT.NO) viewModel.setApplyStatus(true)
            else {
                viewModel.setApplyStatus(false)
                for (i in 51..100) {
                    delay(80)
                    binding.percentOpt.text = "$i%"
                    binding.cpb.progress = i
                }
            }

            // Moves the head of the queue to improvedAppsList, so each run uses up exactly one
            // checked app.
            if (MainActivity.checkedAppsList.isNotEmpty()) {
                MainActivity.improvedAppsList.add(MainActivity.checkedAppsList.first())
                MainActivity.checkedAppsList.removeFirst()
            }
            binding.optimizationDoneAnim.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {  }
                override fun onAnimationCancel(animation: Animator) {  }
                override fun onAnimationRepeat(animation: Animator) {  }
                override fun onAnimationEnd(animation: Animator) {
                    // Removed so the next app's run adds its own listener and this one fires once.
                    binding.optimizationDoneAnim.removeAnimatorListener(this)
                    // More apps are left, so the screen switches to a "next app" state instead of
                    // finishing.
                    if (MainActivity.checkedAppsList.isNotEmpty()) {
                        binding.tvAppName.text = MainActivity.checkedAppsList.first().label
                        binding.optimizationDoneAnim.visibility = View.GONE
                        binding.iconOpt.visibility = View.VISIBLE
                        binding.iconOpt.setImageDrawable(MainActivity.checkedAppsList.first().icon)
                        // The denominator checked plus improved stays the same across runs.
                        // Example: with 3 apps checked, after the first run improved=1 and
                        // checked=2, which shows 1/3.
                        binding.improvedApp.text = "${getString(R.string.improved_apps)} ${MainActivity.improvedAppsList.size}/" +
                                "${MainActivity.checkedAppsList.size + MainActivity.improvedAppsList.size}"
                        binding.btnOptimize.visibility = View.VISIBLE
                        binding.tvAppName.visibility = View.VISIBLE
                        binding.tvNextApp.visibility = View.VISIBLE
                        binding.percentOpt.visibility = View.INVISIBLE
                        binding.ivArrowBack.visibility = View.VISIBLE
                        binding.improvedApp.visibility = View.VISIBLE
                        // Each click reloads the interstitial and starts a new coroutine run for
                        // the new head of the queue.
                        binding.btnOptimize.setOnClickListener {
                            binding.tvAppName.visibility = View.INVISIBLE
                            binding.tvNextApp.visibility = View.INVISIBLE
                            InterManager.loadAd(requireContext())
                            improveApps(binding)
                        }
                    }
                    else {
                        // Only after the last queued app is the optimization reported as finished.
                        viewModel.setOptimizationStatus(true)
                    }
                }
            })

            // The app icon is hidden so the done animation can take its place while it plays.
            binding.iconOpt.visibility = View.GONE
            binding.optimizationDoneAnim.visibility = View.VISIBLE
            binding.optimizationDoneAnim.playAnimation()
        }

    }

    /**
     * Binding also records the optimization as done in the repository. This happens in
     * onViewCreated, before the user answers the dialog.
     */
    private fun bindData(icDrawableRes: Int, titleRes: Int, optType:Optimizations) {
        binding.iconOpt.setImageResource(icDrawableRes)
        binding.titleOpt.text = getString(titleRes)
        optStatusRepo.setOptimizationDone(optType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the finished flag when the view goes away, so a later screen showing this
        // fragment starts with it false.
        viewModel.setOptimizationStatus(false)
    }


}
