/*
 * Scans installed apps through the view model, lets the user pick which to handle, and passes the
 * picked apps to the end-progress screen through the shared companion list checkedAppsList. Once
 * resumed, it shows a loading state and waits for the app list and an ad query. It drops apps
 * already in improvedAppsList and starts with every remaining app checked. Each toggle in the
 * adapter rebuilds checkedAppsList and updates the button. Activity results are passed back to the
 * view model, and when it reports all deleted, the fragment moves on.
 */
package com.norvedor.booster.ui.fragments.optimizations.opimize_app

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
import com.norvedor.booster.MainActivity.Companion.checkedAppsList
import com.norvedor.booster.MainActivity.Companion.improvedAppsList
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.BaseEv
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.databinding.FragImproveAppBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.utils.Logger
import com.norvedor.booster.utils.Utils

class ImproveAppsFragment : BaseFragment<FragImproveAppBinding>() {

    /**
     * The factory runs on first access to viewModel and reads requireContext(), so viewModel must
     * not be touched before the fragment is attached.
     */
    private val viewModel: ImproveAppsVM by viewModels {
        ImproveAppsVM.AppFactory(requireContext().packageManager)
    }
    private lateinit var activity: MainActivity
    private var adapter: ImproveAppAdapter? = null

    override fun inflate(inflater: LayoutInflater): FragImproveAppBinding {
        return FragImproveAppBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utils.addBackPress(this) {}

        activity = requireActivity() as MainActivity

        // loading animation
        setLoading(true)
        // launchWhenResumed suspends this block while the fragment is below the resumed state, so
        // loading pauses if the user leaves the screen.
        lifecycleScope.launchWhenResumed {
            Utils.threeDotsAnimation(binding.textThreeDots)

            val tempList = viewModel.improveApp.await()
            // Apps are matched by label, not package name, so any app sharing a label with an
            // already improved one is also removed.
            tempList.removeIf { app -> improvedAppsList.map { it.label }.contains(app.label) }

            // The loading state ends only after both the app list and the ad query complete.
            viewModel.queryAds().await()
            setLoading(false)

            binding.tvDescription.text = getString(R.string.n_apks_found, tempList.size)

            // button for improving the selected apps
            binding.btnOptimize.setOnClickListener {
                findNavController().navigate(
                    R.id.action_improveAppsFragment_to_endProgressFragment, bundleOf(
                        getString(R.string.OPTIMIZATION_NAME_KEY) to Optimizations.IMPROVE_APP.name
                    )
                )
            }

            binding.continueWithoutDeleting.setOnClickListener{
                // The shared list is emptied before navigating, so the next screen receives no
                // selected apps.
                checkedAppsList = mutableListOf()
                doOnEnd()
            }


            // Every app starts checked, so checkedAppsList first equals the whole list and the
            // button count equals tempList.size.
            tempList.forEach { it.isChecked = true }
            checkedAppsList = tempList
            binding.btnOptimize.text = getString(R.string.applications_found, tempList.size)

            adapter = ImproveAppAdapter(tempList, context) {
                // The list is rebuilt from tempList on each toggle. For example, 5 apps with 2
                // unchecked gives 3 and the text for 3. At 0, the button is greyed out and
                // disabled.
                checkedAppsList = tempList.filter { it.isChecked }.toMutableList()
                if (checkedAppsList.isEmpty()) {
                    binding.btnOptimize.setBackgroundResource(R.drawable.ripple_effect_grey)
                    binding.btnOptimize.isEnabled = false
                    binding.btnOptimize.text = getString(R.string.applications_found, checkedAppsList.size)
                } else {
                    binding.btnOptimize.isEnabled = true
                    binding.btnOptimize.setBackgroundResource(R.drawable.ripple_effect)
                    binding.btnOptimize.text = getString(R.string.applications_found, checkedAppsList.size)
                }
            }

            // adapters and recyclerViews
            binding.rvApks.adapter = adapter
            binding.rvApks.layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setLoading(isLoading: Boolean) = binding.run{
        // While loading, the description shows a count of zero until the real count is set after
        // the scan.
        if (isLoading) binding.tvDescription.text = getString(R.string.n_apks_found, 0)
        pbLoading.isVisible = isLoading
        textScanning.isVisible = isLoading
        textThreeDots.isVisible = isLoading
        rvApks.isVisible = !isLoading
        btnOptimize.isVisible = !isLoading
        continueWithoutDeleting.isVisible = !isLoading
        tvDescription.isVisible = !isLoading
        tvSelectApps.isVisible = !isLoading
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImproveAppsVM.REQUEST_CODE) viewModel.afterDelete()
        // This check runs for any request code, not only ImproveAppsVM.REQUEST_CODE.
        if (viewModel.isAllDeleted()) doOnEnd()
    }

    private fun doOnEnd() {
        // Navigation is skipped while the host activity is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            Logger.logToFirebase(BaseEv.B_USER_DONE_DOP_IMPROVE_APP.name)
            findNavController().navigate(
                R.id.action_improveAppsFragment_to_endProgressFragment, bundleOf(
                    getString(R.string.OPTIMIZATION_NAME_KEY) to Optimizations.IMPROVE_APP.name
                )
            )
        }
    }

    override fun onDestroy() {
        adapter?.onDestroy()
        super.onDestroy()
    }

}
