/*
 * Scans for APK files through CleanAppsVM, lists them with checkboxes, deletes the checked ones
 * and then moves on to the end-progress screen. onViewCreated shows a loading state and waits in a
 * lifecycle coroutine for the scan and the ad query. Only then does it build the adapter and wire
 * both buttons. Deletion results return through onActivityResult, which updates the view model and
 * leaves once it reports everything deleted. doOnEnd is the shared exit used by both buttons and
 * the result handler.
 */
package com.norvedor.booster.ui.fragments.optimizations.clean_app

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvedor.booster.MainActivity
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.BaseEv
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.databinding.FragCleanAppBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.utils.Logger
import com.norvedor.booster.utils.Utils

class CleanAppsFragment : BaseFragment<FragCleanAppBinding>() {

    /**
     * The factory runs lazily on first access of viewModel, so requireContext is only called once
     * the fragment is attached.
     */
    private val viewModel: CleanAppsVM by viewModels {
        CleanAppsVM.AppFactory(requireContext().packageManager)
    }

    /**
     * Stays null until the coroutine in onViewCreated builds it after the scan, so onDestroy has
     * to null-check it.
     */
    private var adapter: CleanAppAdapter? = null
    override fun inflate(inflater: LayoutInflater) = FragCleanAppBinding.inflate(inflater)
    private lateinit var mainActivity: MainActivity
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.addBackPress(this) { }
        mainActivity = (requireActivity() as MainActivity)
        Logger.logToFirebase(BaseEv.B_USER_GO_APK_DEL.name)


        setLoading(true)

        // The two awaits run in order, so the list and the button listeners are only set up after
        // both the scan and the ad query finish.
        lifecycleScope.launchWhenCreated {
            Utils.threeDotsAnimation(binding.textThreeDots)
            val deleteApks = viewModel.deleteApks.await()
            viewModel.queryAds().await()
            setLoading(false)


            binding.tvDescription.text = getString(R.string.n_apks_found, deleteApks.size)

            binding.btnDelete.setOnClickListener {
                // Only checked items are passed to deletion; with nothing checked the screen goes
                // straight to doOnEnd.
                val list = adapter!!.list.filter { it.isChecked }
                if (list.isNotEmpty()) {
                    viewModel.deleteApks(this@CleanAppsFragment, list)
                } else {
                    doOnEnd()
                }
            }

            binding.btnBaseCleaning.setOnClickListener {
                doOnEnd()
            }
            // The callback recounts checked items each time it runs, so 3 checked gives the
            // delete_apps label with 3 and 0 gives continue_without_deleting.
            adapter = CleanAppAdapter(deleteApks, context) {
                val size = adapter!!.list.filter { it.isChecked }.size
                if (size > 0)
                    binding.btnDelete.text = this@CleanAppsFragment.getString(R.string.delete_apps, size)
                else
                    binding.btnDelete.text = this@CleanAppsFragment.getString(R.string.continue_without_deleting)
            }
            binding.rvApks.adapter = adapter
            binding.rvApks.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.apply {
            if (isLoading) {
                // Resets the shown count to zero while scanning, so an earlier count is not left
                // on screen.
                tvDescription.text = getString(R.string.n_apks_found, 0)
            }
            pbLoading.isVisible = isLoading
            textScanning.isVisible = isLoading
            textThreeDots.isVisible = isLoading

            tvDescription.isVisible = !isLoading

            rvApks.isVisible = !isLoading
            btnDelete.isVisible = !isLoading
            btnBaseCleaning.isVisible = !isLoading
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CleanAppsVM.REQUEST_CODE) {
            viewModel.afterDelete()
        }

        // This check runs for every result, not only those matching REQUEST_CODE.
        if (viewModel.isAllDeleted()) {
            // Navigation waits until the fragment is resumed, since a result can arrive before it
            // is.
            lifecycleScope.launchWhenResumed {
                doOnEnd()
            }
        }
    }

    private fun doOnEnd() {
        // Skips navigation when the host activity is finishing or destroyed.
        if (!mainActivity.isFinishing && !mainActivity.isDestroyed) {
            Logger.logToFirebase(BaseEv.B_USER_DONE_DOP_UNINSTALL_APP.name)
            findNavController().navigate(R.id.action_clean_app_to_endProgressFragment,
                bundleOf(getString(R.string.OPTIMIZATION_NAME_KEY) to Optimizations.DELETE_APPS.name)
            )
        }
    }

    override fun onDestroy() {
        adapter?.onDestroy()
        super.onDestroy()
    }
}
