/*
 * Shows a scan screen that lists large files, lets the user pick some to delete, then moves to the
 * shared end-of-optimization screen. onViewCreated calls startOptimize, which switches the layout
 * to its loading state, wires both buttons and starts init. init waits for the ads query, then the
 * file query, before filling the RecyclerView. The delete button reads selections from the adapter
 * that init creates. The screen finishes either right after delete on older Android, or through
 * onActivityResult with REQUEST_CODE.
 */
package com.norvedor.booster.ui.fragments.optimizations.large_files

import android.app.Activity
import android.content.Intent
import android.os.Build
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
import com.norvedor.booster.databinding.FragScanFilesBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.utils.Logger
import com.norvedor.booster.utils.Utils

class LargeFilesFragment : BaseFragment<FragScanFilesBinding>() {

    private var scanFilesAdapter: ScanFilesAdapter? = null
    /**
     * The factory receives this context's ContentResolver, and the delegate builds the view model
     * on first access, which must come after the fragment is attached.
     */
    private val viewModel: ScanViewModel by viewModels {
        ScanViewModel.Factory(requireContext().contentResolver)
    }
    private lateinit var mainActivity: MainActivity

    override fun inflate(inflater: LayoutInflater) = FragScanFilesBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Utils.addBackPress(this) {}
        mainActivity = requireActivity() as MainActivity
        binding.tvDescription.text = getString(R.string.large_files_found, 0)
        Logger.logToFirebase(BaseEv.B_USER_GO_LARGE_FILES.name)
        startOptimize()
    }

    /**
     * Switches between two exclusive groups: the scanning texts and header show only while
     * loading, while the list, buttons and description show only afterwards. Starting a load also
     * resets the count text to 0.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) binding.tvDescription.text = getString(R.string.large_files_found, 0)
        binding.textScanning.isVisible = loading
        binding.textThreeDots.isVisible = loading
        binding.largeFiles.isVisible = loading
        binding.rvFiles.isVisible = !loading
        binding.btnDelete.isVisible = !loading
        binding.tvDescription.isVisible = !loading
        binding.linearLayout.isVisible = !loading
        binding.btnBaseCleaning.isVisible = !loading
    }

    private fun init() {
        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launchWhenCreated {
            Utils.threeDotsAnimation(binding.textThreeDots)
            Utils.appLargeFilesAnimation(binding.textScanning)
            viewModel.queryAds().await() // move onward only when ads are retrieved
            // The file query starts only once the ads query has finished. Its size feeds the
            // description, so 12 files gives large_files_found filled with 12.
            val list = viewModel.queryFiles().await()
            setLoading(false)
            scanFilesAdapter = ScanFilesAdapter(list, context)
            binding.rvFiles.adapter = scanFilesAdapter
            binding.rvFiles.layoutManager = LinearLayoutManager(requireContext())
            binding.tvDescription.text =
                getString(R.string.large_files_found, list.size)
            binding.linearLayout.text = getString(R.string.you_should)
        }
    }

    private fun doOnEnd() {
        // Navigates only while the hosting activity is alive, so a late result or click after it
        // finishes does nothing.
        if (!mainActivity.isFinishing && !mainActivity.isDestroyed) {
            Logger.logToFirebase(BaseEv.B_USER_DONE_DOP_LARGE_FILES.name)
            findNavController().navigate(
                R.id.action_largeFilesFragment_to_endProgressFragment,
                bundleOf(
                    getString(R.string.OPTIMIZATION_NAME_KEY) to Optimizations.BIG_FILES.name,
                )
            )
        }
    }

    override fun onDestroy() {
        // Lets the adapter release its own resources before the fragment goes away; null if init
        // never finished.
        scanFilesAdapter?.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only REQUEST_CODE with RESULT_OK finishes the screen. Other results leave the list
        // open.
        if (requestCode == ScanViewModel.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                doOnEnd()
            }
        }
    }

    private fun startOptimize() {
        setLoading(true)
        binding.btnBaseCleaning.setOnClickListener {
            doOnEnd()
        }
        binding.btnDelete.setOnClickListener {
            // Only items flagged isSelected are passed on; with no selection, an empty list is
            // still passed to delete.
            val selectedList = scanFilesAdapter!!.list.filter { it.isSelected }
            viewModel.delete(this, selectedList)
            // Below Android 11 the screen finishes right after delete. On Android 11 and later it
            // waits for onActivityResult to bring REQUEST_CODE with RESULT_OK.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                doOnEnd()
        }
        init()
    }
}
