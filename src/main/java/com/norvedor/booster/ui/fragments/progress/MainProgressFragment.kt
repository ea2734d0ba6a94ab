/*
 * Runs one optimization step inside a nested navigation graph: it shows a step counter, picks the
 * child screen for the pending optimization, and moves to the result screen once the shared view
 * model reports the step finished. onViewCreated fixes the call order: counter text first, then
 * the child NavHostFragment's controller, then the optimization name (from the arguments or,
 * failing that, the repository), then child navigation, then observation. Completion flows back
 * through the activity-scoped view model. If the repository then reports every optimization done,
 * a dialog is shown instead of navigating.
 */
package com.norvedor.booster.ui.fragments.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.ALL_OPTIMIZATIONS_COUNT
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.databinding.FragMainProgressBinding
import com.norvedor.booster.ui.base.BaseFragment
import com.norvedor.booster.ui.dialogs.OptimizationsDoneDialog
import com.norvedor.booster.utils.Utils

class MainProgressFragment : BaseFragment<FragMainProgressBinding>() {

    /**
     * Scoped to the activity, so every fragment in the same activity reads and writes the same
     * status flags this fragment observes.
     */
    internal val viewModel:
            MainProgressVM by activityViewModels()

    private lateinit var navController: NavController
    /**
     * Lazy because requireContext only works once the fragment is attached; the first use is in
     * onViewCreated.
     */
    private val optStatusRepo by lazy {
        OptimizationStatusRepository(requireContext())
    }

    override fun inflate(inflater: LayoutInflater)
    = FragMainProgressBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareStepsText(binding)

        // Must run before prepareDirectionAndNavigate, which uses the lateinit controller and
        // would throw if it were unset.
        navController = getNavCont()

        val optimizationName = getOptimizationName()

        prepareDirectionAndNavigate(optimizationName)

        startObservingStatus(optimizationName)
    }

    private fun getNavCont(): NavController {

        // Looks up the child host declared in this fragment's layout; the cast throws if that view
        // holds no NavHostFragment.
        val navHostFragment = childFragmentManager
            .findFragmentById(R.id.nav_optimizations_fragment)
                as NavHostFragment

        return  navHostFragment.navController
    }

    private fun prepareStepsText(binding: FragMainProgressBinding) {

        // When nothing is left to optimize the counter is hidden, but its text is still filled in
        // below.
        if(optStatusRepo.getNotOptimized() == Optimizations.ALL_DONE.name)
            binding.tvSteps.visibility = View.INVISIBLE

        // Shows the step about to run, e.g. 2 optimizations already done gives step "3" of
        // ALL_OPTIMIZATIONS_COUNT.
        binding.tvSteps.text = getString(R.string.tv_steps,
            (optStatusRepo.getOptimizedCount() + 1).toString(),
            ALL_OPTIMIZATIONS_COUNT.toString())
    }

    private fun getOptimizationName(): String {

        val optNameCurr = arguments?.getString(
            getString(R.string.OPTIMIZATION_NAME_KEY)
        )

        // A null or empty argument falls back to the repository's next pending name, which may be
        // ALL_DONE.
        return if(optNameCurr.isNullOrEmpty())
            optStatusRepo.getNotOptimized()
        else optNameCurr
    }

    // prepares the navigation direction and returns the resolved optimization name
    private fun prepareDirectionAndNavigate(optName: String): String {

        var optimizationName = optName

        // ALL_DONE is replaced with BOOSTER. No branch below matches BOOSTER, so it goes to the
        // end screen.
        if(optimizationName == Optimizations.ALL_DONE.name)
            optimizationName = Optimizations.BOOSTER.name

        // Default destination for any name the when does not match, BOOSTER included.
        @IdRes // for next step universal destination
        var navDestination = R.id.endProgressFragment

        // depending on the name of the optimization, we take the destination
        when(optimizationName) {

            Optimizations.BIG_FILES.name ->
                navDestination = R.id.largeFilesFragment

            Optimizations.DOUBLE_PHOTOS.name ->
                navDestination = R.id.duplicateFragment

            Optimizations.DELETE_APPS.name ->
                navDestination = R.id.clean_app

            Optimizations.ANTIVIRUS.name ->
                navDestination = R.id.antivirusFragment

            Optimizations.IMPROVE_APP.name ->
                navDestination = R.id.improveAppsFragment

            Optimizations.ANTISPAM.name ->
                navDestination = R.id.antiSpamFragment
        }

        // photo and file optimizations need media permission first
        if(
            (!Utils.isMediaPermissionGranted(this)
                    && optimizationName == Optimizations.DOUBLE_PHOTOS.name)
                || (!Utils.isMediaPermissionGranted(this)
                    && optimizationName == Optimizations.BIG_FILES.name)
        ) {
            // Overrides the mapped screen for these two cases only. The permission screen still
            // receives the same optimization name in its bundle.
            navDestination = R.id.permissionFragment
        }

        navController.navigate(
            navDestination,
            bundleOf(getString(R.string.OPTIMIZATION_NAME_KEY)
                    to optimizationName)
        )

        return optimizationName
    }

    override fun onResume() {
        super.onResume()
        Utils.addBackPress(this) {}
    }

    private fun startObservingStatus(optimizationName: String) {
        // observing app status after complete optimizations
        viewModel.optimizationStatus.observe(viewLifecycleOwner) { isOptStatus ->
            if (isOptStatus) {
                if (optStatusRepo.getNotOptimized() == Optimizations.ALL_DONE.name)
                    // Shown on the activity's fragment manager, so the dialog does not belong to
                    // this fragment's child graph.
                    OptimizationsDoneDialog().show(
                        requireActivity().supportFragmentManager,
                        "OptimizationsDoneDialog"
                    )
                else {
                    // Defers navigation until the fragment is resumed, so a status change that
                    // arrives while it is paused does not navigate from a stopped state.
                    lifecycleScope.launchWhenResumed {
                        // This is the outer controller that hosts this fragment, not the child
                        // navController used for the step screens.
                        val localNavCon = findNavController()
                        // Skips navigation when the result screen is already current, so a
                        // repeated true status does not push it twice.
                        if (localNavCon.currentDestination != localNavCon.findDestination(
                                R.id.resultFragment
                            )
                        )

                            // Passes the name resolved when observation started, before any
                            // ALL_DONE-to-BOOSTER mapping, along with applyStatus, which is true
                            // unless something has set it otherwise.
                            localNavCon.navigate(
                                R.id
                                    .action_mainProgressFragment_to_resultFragment,
                                bundleOf(
                                    getString(R.string.OPTIMIZATION_NAME_KEY)
                                            to optimizationName,

                                    getString(R.string.OPTIMIZATION_APPLY_KEY)
                                            to viewModel.applyStatus.value
                                )
                            )
                    }
                }
            }
        }
    }
}
