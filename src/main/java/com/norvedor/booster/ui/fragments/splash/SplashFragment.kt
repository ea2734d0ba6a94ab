/*
 * Runs the splash screen, which first asks for policy acceptance or, if it was accepted on an
 * earlier launch, goes straight to a progress bar. Acceptance is stored through SaveLoadData under
 * IS_POLICY_ACCEPTED_KEY. Either path then starts metrics setup on an IO coroutine and calls
 * startProgress. startProgress loads an open ad through OpenManager, starts SplashVM's progress
 * and copies each progressState value into the bar. Once the value reaches TOTAL_PROGRESS_MAX, the
 * ad is shown and its callback navigates to firstFragment.
 */
package com.norvedor.booster.ui.fragments.splash

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norvedor.booster.MyApp
import com.norvedor.booster.R
import com.norvedor.booster.data.ads.OpenManager
import com.norvedor.booster.databinding.FragSplashBinding
import com.norvedor.booster.pushmessaging.MunService
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.utils.PermissionPushHelper
import com.norvedor.booster.utils.SaveLoadData
import com.norvedor.booster.utils.Utils
import com.norvedor.booster.utils.setupAppMetrics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment<FragSplashBinding>() {

    /**
     * Lazy because requireActivity only works once the fragment is attached; the first use is in
     * onViewCreated.
     */
    private val sld by lazy { SaveLoadData(requireActivity()) }
    private val viewModel: SplashVM by viewModels()


    override fun inflate(inflater: LayoutInflater) =FragSplashBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.addBackPress(this) { }

        binding.startButton.startAnimation(AnimationUtils.loadAnimation(MyApp.instance, R.anim.pulsation_light))
        binding.horizontalProgressBar.max = TOTAL_PROGRESS_MAX

        // The block runs only once the lifecycle reaches RESUMED, and it is suspended while the
        // fragment is below that state.
        lifecycleScope.launchWhenResumed {
            startMunService()
        }

        // This is true only after an earlier run saved it from the start button handler below.
        val isPolVisited = sld.loadBoolean(IS_POLICY_ACCEPTED_KEY)
        if (isPolVisited) {
            setupAppMetricsAsync()
            binding.apply {
                checkb.visibility = View.GONE
                startButton.visibility = View.GONE
                termsOfUse.visibility = View.GONE
                horizontalProgressBar.visibility = View.VISIBLE
            }
            startProgress()

        } else {
            with(binding) {
                //set spannable with code
                termsOfUse.movementMethod = LinkMovementMethod.getInstance()
                overrideUrlSpanOnClick(this)

                startButton.visibility = View.VISIBLE
                arrowDown.visibility = View.INVISIBLE
                checkb.visibility = View.VISIBLE
                termsOfUse.visibility = View.VISIBLE
                // With the box unticked, a click only reveals the arrowDown hint. With it ticked,
                // the consent views are hidden and the flag is saved before startProgress, so the
                // next launch skips consent.
                startButton.setOnClickListener {
                    if (checkb.isChecked) {
                        startButton.clearAnimation()
                        startButton.isClickable = false
                        startButton.visibility = View.GONE

                        setupAppMetricsAsync()

                        horizontalProgressBar.visibility = View.VISIBLE
                        termsOfUse.visibility = View.GONE
                        checkb.visibility = View.GONE
                        arrowDown.visibility = View.INVISIBLE
                        sld.saveBoolean(IS_POLICY_ACCEPTED_KEY, true)
                        startProgress()
                    } else {
                        arrowDown.visibility = View.VISIBLE
                    }
                }

                // Ticking and unticking switches the button between the ripple background and the
                // grey one, and enables or disables it. The arrow hint is shown only while the box
                // is unticked.
                checkb.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        startButton.apply {
                            isClickable = true
                            setBackgroundResource(R.drawable.ripple_effect)
                            isEnabled = true
                        }
                        arrowDown.visibility = View.INVISIBLE
                    } else {
                        startButton.apply {
                            isClickable = false
                            setBackgroundResource(R.drawable.round_corner_btn_grey)
                            isEnabled = false
                        }
                        arrowDown.visibility = View.VISIBLE
                    }
                }

            }
        }
    }

    /**
     * prepareAd runs before the view model starts, so its speed-up requests can affect the run
     * that follows.
     */
    private fun startProgress() {
        prepareAd()
        viewModel.startProgress()
        lifecycleScope.launchWhenResumed {
            viewModel.progressState.collect {
                with(binding) {
                    horizontalProgressBar.progress = it
                    // The bar and the finish check share TOTAL_PROGRESS_MAX, so a value of 1200
                    // both fills the bar and triggers the ad and navigation.
                    if (it >= TOTAL_PROGRESS_MAX) {
                        OpenManager.showOpen(requireActivity())  {
                            navigate()
                        }

                    }
                }
            }
        }
    }

    private fun setupAppMetricsAsync() = lifecycleScope.launch(Dispatchers.IO) {
        setupAppMetrics(MyApp.instance)
    }

    /**
     * When offline, progress is sped up at once instead of waiting on the ad. When online, it is
     * sped up from the loadOpen callback.
     */
    private fun prepareAd() {
        if (!Utils.isNetworkConnected(requireContext())) viewModel.speedProgress()

        OpenManager.loadOpen(requireActivity()) { viewModel.speedProgress() }
    }

    internal fun navigate() {
        findNavController().navigate(R.id.firstFragment)
    }

    /**
     * Each URLSpan is replaced by a ClickableSpan with the same start, end and flags, so tapping a
     * link opens webViewTermsFrag with that URL instead of using the span's default handling.
     * Clicks reach these spans only because LinkMovementMethod was set on termsOfUse first.
     */
    private fun overrideUrlSpanOnClick(binding: FragSplashBinding) {
        val spanBuilder = SpannableStringBuilder(binding.termsOfUse.text)
        val urlSpans = binding.termsOfUse.urls
        for (urlSpan in urlSpans) {
            val start = spanBuilder.getSpanStart(urlSpan)
            val end = spanBuilder.getSpanEnd(urlSpan)
            val flags = spanBuilder.getSpanFlags(urlSpan)
            val clickable = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController().navigate(
                        R.id.webViewTermsFrag,
                        bundleOf(Pair(WebViewTermsFrag.POLICY_URL_KEY, urlSpan.url))
                    )
                }
            }
            spanBuilder.setSpan(clickable, start, end, flags)
            spanBuilder.removeSpan(urlSpan)
        }
        binding.termsOfUse.text = spanBuilder
    }

    /**
     * Below API 33 the service is started directly. On API 33 and above, the permission dialog is
     * offered once per process, since isPermNot lives in the companion object. Any exception is
     * swallowed, so a failed start leaves the splash flow running.
     */
    private suspend fun startMunService(){
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                val serviceIntent = Intent(requireContext(), MunService::class.java)
                requireActivity().startForegroundService(serviceIntent)
            }
            else {
                if(!isPermNot) {
                    isPermNot = true

                    PermissionPushHelper(this).checkPermInDialog()
                }
            }
        } catch (e: Exception) {
            // failures are ignored
        }
    }


    companion object {
        /**
         * The stored key string differs from the constant's name. Changing the string would make
         * existing installs ask for consent again.
         */
        const val IS_POLICY_ACCEPTED_KEY = "IS_FIRST_OPEN_LAUNCH_KEY"
        private const val TOTAL_PROGRESS_MAX = 1200
        /**
         * This is process-wide, so recreating the fragment does not show the permission dialog
         * again.
         */
        var isPermNot = false
    }
}
