/*
 * Runs an app scan through AntivirusViewModel and shows its progress, then lists apps whose score
 * reaches the danger threshold. After the scan and ads query start, one collector turns view model
 * events into UI changes and writes the count of flagged apps into showItems. A second collector
 * reacts to showItems: zero saves NO_VIRUSES and navigates to the end screen, while a positive
 * count saves HAVE_VIRUSES and keeps the list visible. Each confirmed deletion from
 * onActivityResult lowers showItems by one, so removing the last listed app also reaches the end
 * screen.
 */
package com.norvedor.booster.ui.fragments.optimizations.antivirus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvedor.booster.MainActivity
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.BaseEv
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.databinding.FragAntivirusBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.utils.Logger
import com.norvedor.booster.utils.SaveLoadData
import com.norvedor.booster.utils.Utils
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class AntivirusFragment : BaseFragment<FragAntivirusBinding>() {
    private lateinit var mainActivity: MainActivity
    private var adapter: AntivirusAdapter? = null
    private val viewModel: AntivirusViewModel by viewModels()

    /**
     * Lazy because requireActivity throws before the fragment is attached; the first use comes
     * from the showItems collector.
     */
    private val sld by lazy { SaveLoadData(requireActivity()) }

    override fun inflate(inflater: LayoutInflater): FragAntivirusBinding {
        return FragAntivirusBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.addBackPress(this) {}
        // Throws ClassCastException if the host is any other activity; doOnEnd and deletePackage
        // depend on this reference.
        mainActivity = requireActivity() as MainActivity
        viewModel.createCloudScan(requireContext())

        Logger.logToFirebase(BaseEv.B_USER_GO_ANTIVIRUS.name)

        setLoading(true)

        lifecycleScope.launchWhenCreated {
            Utils.threeDotsAnimation(binding.textThreeDots)
            Utils.antivirusTextsAnimation(binding.textScanning)

            viewModel.startScan()
            viewModel.queryAds()

            // Placeholder count shown until the first result arrives.
            binding.tvDescription.text = getString(R.string.n_apks_found, 0)

            lifecycleScope.launchWhenStarted {
                // The trailing stateIn(this) launches collection in this scope. The returned
                // StateFlow is discarded, so it only serves to run onEach for every event while
                // the scope lives.
                viewModel.events.onEach { event ->
                    when (event) {
                        is AntivirusViewModel.Event.Err -> doOnEnd()
                        AntivirusViewModel.Event.Loading -> setLoading(true)
                        is AntivirusViewModel.Event.Prog -> {
                            binding.textThreeDots.visibility = View.GONE
                            binding.tvScanApp.visibility = View.VISIBLE
                            binding.tvScanApp.text = event.name
                        }
                        is AntivirusViewModel.Event.Res -> {
                            val apps = event.apps
                                .filter { check(it.score, false) }
                                .map { AntivirusItem(it) }

                            // The adapter is built only for the first non-empty result, and later
                            // results are appended to it. If every result is empty, adapter stays
                            // null and the safe call below skips addItems.
                            if (apps.isNotEmpty() && adapter == null) {
                                adapter = AntivirusAdapter(false)
                                binding.rvApks.adapter = adapter
                                binding.rvApks.layoutManager = LinearLayoutManager(requireContext())
                            }

                            if (apps.isNotEmpty()) {
                                // Only the first item of each batch starts expanded.
                                apps.first().isExpanded = true
                            }

                            adapter?.addItems(apps)

                            setLoading(false)

                            // This count decides the outcome below. Zero leads to the end screen,
                            // and a positive count keeps the list on screen.
                            viewModel.showItems.value = apps.size
                        }
                        else -> {}
                    }
                }.stateIn(this)

                // Setting showItems from Res or deletePackage re-runs this block, so the
                // end-screen choice is made again after each change.
                viewModel.showItems.onEach { showItems ->
                    // The initial -1 means no result yet and decides nothing.
                    if (showItems == 0) {
                        createNoViruses()
                    } else if (showItems > 0) {
                        createWithViruses()
                    }

                    val visibility = if (showItems > 0) View.VISIBLE else View.GONE
                    binding.tvDescription.visibility = visibility
                    binding.tvDescription.text = getString(R.string.n_dangerous_found, showItems)
                }.stateIn(this)
            }
        }
    }

    /**
     * With isFake false, scores below 6 are dropped: 5 is filtered out, while 6 and 9 are kept.
     * With isFake true, any non-negative score passes. This fragment always passes false.
     */
    private fun check(score: Int, isFake: Boolean): Boolean {
        return if (isFake) {
            score >= 0
        } else {
            score >= 6
        }
    }

    private fun createNoViruses() {
        viewModel.haveViruses = false
        sld.saveBoolean(NO_VIRUSES, true)

        // Navigation waits until the fragment is resumed, so it does not run while the fragment is
        // only started.
        lifecycleScope.launchWhenResumed {
            doOnEnd()
        }
    }

    private fun createWithViruses() {
        viewModel.haveViruses = true
        sld.saveBoolean(HAVE_VIRUSES, true)

        // Hiding these views leaves the list and the dangerous-count text as the visible result.
        binding.optimizeAnimation.visibility = View.GONE
        binding.tvNothingFound.visibility = View.GONE
    }

    private fun doOnEnd() {
        // Skips logging and navigation once the host activity is finishing or destroyed.
        if (mainActivity.isFinishing || mainActivity.isDestroyed) return

        Logger.logToFirebase(BaseEv.B_USER_DONE_DOP_ANTIVIRUS.name)
        findNavController().navigate(
            R.id.action_antivirusFragment_to_endProgressFragment,
            bundleOf(getString(R.string.OPTIMIZATION_NAME_KEY) to Optimizations.ANTIVIRUS.name)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // result of the package deletion request
            AntivirusViewModel.REQUEST_CODE -> deletePackage()
        }
    }

    private fun deletePackage() {
        // A null adapter counts as failure. With 2 listed, success gives 1 and the list stays.
        // With 1 listed, success gives 0, which triggers createNoViruses and navigation.
        val success = adapter?.deleteItem(mainActivity.packageManager) ?: false
        if (success) viewModel.showItems.value = viewModel.showItems.value - 1
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Each time loading starts, the description resets to a zero-APK count.
            binding.tvDescription.text = getString(R.string.n_apks_found, 0)
        }

        // The label naming the scanned app, shown by Prog events, is hidden once loading ends.
        if (!isLoading) {
            binding.tvScanApp.visibility = View.GONE
        }

        binding.pbLoading.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.textScanning.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.rvApks.visibility = if (!isLoading) View.VISIBLE else View.GONE
        binding.tvDescription.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // Lets the adapter release its resources before the fragment itself is destroyed.
        adapter?.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Boolean keys written through SaveLoadData; each path only ever sets its own key to true.
         */
        const val HAVE_VIRUSES = "HAVE_VIRUSES"
        const val NO_VIRUSES = "NO_VIRUSES"
    }
}
