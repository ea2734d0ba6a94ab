/*
 * Shows the device's model and four live device statistics, with a pulsing button that leads to
 * the progress screen. When the view is created, it fills the static parts, logs the screen
 * opening, and then starts one collector per view-model flow. Each collector writes its values
 * straight into the binding. For size and count, an empty or zero value shows a loading animation
 * in place of the text.
 */
package com.norvedor.booster.ui.fragments.first

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norvedor.booster.R
import com.norvedor.booster.databinding.FragFirstBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.utils.Logger
import com.norvedor.booster.utils.Utils

class FirstFragment : BaseFragment<FragFirstBinding>() {

    override fun inflate(inflater: LayoutInflater) = FragFirstBinding.inflate(inflater)
    /**
     * Created lazily on first access with a factory that needs the context, so it must first be
     * touched while the fragment is attached, as happens in onViewCreated.
     */
    private val viewModel: FirstVM by viewModels { FirstVM.AppFactory(requireContext()) }

    /**
     * Time of the last accepted tap; starting at zero lets the first tap through. Example: a tap
     * at 5000 ms is stored, one at 5600 is dropped (600 < 1000), and one at 6100 navigates.
     */
    private var clickPreventTime: Long = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utils.addBackPress(this@FirstFragment) { }

        Logger.logToFirebase("FIRST_SCREEN_OPENED")

        binding.run {
            phoneLabel.text = viewModel.phoneModel
            goNextScreen.startAnimation(
                AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.pulsation
                )
            )
            goNextScreen.setOnClickListener {
                // Uses the fragment's scope rather than the view's, so a tap received while not
                // resumed waits and navigates only once the fragment is resumed.
                lifecycleScope.launchWhenResumed {
                    // Ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - clickPreventTime < 1000) return@launchWhenResumed
                    clickPreventTime = SystemClock.elapsedRealtime()
                    findNavController().navigate(FirstFragmentDirections.actionFirstFragmentToMainProgressFragment())
                }
            }
        }

        startCollectingDeviceData()
    }

    private fun startCollectingDeviceData() {
        // Each flow gets its own coroutine, so one flow that never completes doesn't stop the
        // others from being collected. They end with the view, so a recreated view has one set.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.storageLeft.collect() {
                // The storage text is shown exactly as emitted, with no placeholder state.
                binding.sectionTxt1.text = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.appsSize.collect() {
                binding.run {
                    // An empty string means there is no size yet, so the animation replaces the
                    // text until a non-empty value arrives.
                    appSizeAnim.visibility = if (it.isEmpty()) VISIBLE else GONE
                    sectionTxt2.visibility = if (it.isNotEmpty()) VISIBLE else GONE
                    sectionTxt2.text = it
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.appsCount.collect() {
                binding.run {
                    // Zero works like the empty size string above: for example, 12 shows "12
                    // apps", while 0 keeps the animation visible.
                    appCountAnim.visibility = if (it == 0) VISIBLE else GONE
                    sectionTxt3.visibility = if (it != 0) VISIBLE else GONE
                    sectionTxt3.text = "$it apps"
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.batteryLevel.collect() {
                // A level of 57 is shown as "57%".
                binding.sectionTxt4.text = "$it%"
            }
        }
    }
}
