/*
 * Drives the optimization screens end to end in Robolectric, starting each run from
 * MainProgressFragment and checking the result screen, the permission step and the final "all
 * done" dialog. Every test shares `repo` with the app, so optimizations marked done before
 * `TestApp.launch()` decide the step counts, the percentages and which optimization comes next.
 * The helper `runQuick` follows one fixed order: navigate to MainProgressFragment, find the
 * EndProgressFragment in the nested host, wait for ApplyOptDialog at 50 %, answer it, then wait
 * for the caller's end condition. The nested NavHostFragment is always found through
 * MainProgressFragment's child fragment manager, so the helpers are only valid while that fragment
 * is current.
 */
package com.norvedor.booster

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.norvedor.booster.TestApp.currentFragment
import com.norvedor.booster.TestApp.idle
import com.norvedor.booster.TestApp.navController
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.data.enums.Optimizations.*
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.ui.dialogs.ApplyOptDialog
import com.norvedor.booster.ui.dialogs.OptimizationsDoneDialog
import com.norvedor.booster.ui.fragments.optimizations.end_progress.EndProgressFragment
import com.norvedor.booster.ui.fragments.progress.MainProgressFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** MainProgressFragment runs a quick optimization (EndProgressFragment) and opens its result. */
@RunWith(RobolectricTestRunner::class)
class OptimizationFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built on the same application as the activity, so optimizations marked done here are the
     * ones the screens read.
     */
    private val repo = OptimizationStatusRepository(app)

    @Before
    fun reset() {
        TestApp.reset()
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The cast fails unless the outer nav graph currently shows MainProgressFragment; the nested
     * host sits in its `nav_optimizations_fragment` container.
     */
    private fun MainActivity.nestedHost() =
        (currentFragment as MainProgressFragment).childFragmentManager.findFragmentById(R.id.nav_optimizations_fragment) as NavHostFragment
    private fun MainActivity.nested() = nestedHost().navController

    /** Opens the optimization (the next not done for ""), answers ApplyOptDialog at 50 % and waits for `done`. */
    private fun MainActivity.runQuick(name: String, yes: Boolean, done: () -> Boolean) {
        navController.navigate(R.id.mainProgressFragment, bundleOf("optimizationName" to name))
        idle()
        // The primary navigation fragment of the nested host is the destination it shows; the cast
        // requires the nested graph to have started the quick EndProgressFragment run.
        val end = nestedHost().childFragmentManager.primaryNavigationFragment as EndProgressFragment
        // The dialog is added to EndProgressFragment's own child fragment manager, not the
        // activity's, so it is looked up there by tag.
        TestApp.waitFor { end.childFragmentManager.findFragmentByTag("ApplyOptDialog") != null }
        assertEquals("50%", text(R.id.percentOpt))
        val dialog = end.childFragmentManager.findFragmentByTag("ApplyOptDialog") as DialogFragment
        dialog.requireDialog().findViewById<View>(if (yes) R.id.btnYes else R.id.btnNo).performClick()
        idle(200)
        // Right after the click the dialog may still be in the middle of removal, so either state
        // counts as dismissed.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        // After the answer, progress has moved past the 50 % pause but has not finished, so the
        // value must fall in 51..99.
        assertTrue(text(R.id.percentOpt).removeSuffix("%").toInt() in 51..99)
        TestApp.waitFor(done)
    }

    @Test
    fun boosterYesShowsOptimizedResultAndBackGoesToMainOnceFourAreDone() {
        // Three done beforehand means BOOSTER makes four, the count at which the back arrow shows
        // and back returns to the main screen.
        listOf(BATTERY, JUNK, CPU).forEach(repo::setOptimizationDone)
        val activity = TestApp.launch()
        activity.runQuick(BOOSTER.name, yes = true) { activity.navController.currentDestination?.id == R.id.resultFragment }
        assertTrue(repo.isOptimizationDone(BOOSTER))
        assertEquals("Phone booster", activity.text(R.id.tv_text))
        assertEquals("Your phone has been optimized", activity.text(R.id.tv_optimized))
        // With 4 of 11 done, 11 − 4 leaves 7 steps, and 4/11 ≈ 36.4 shows as 36%.
        assertEquals("7 steps to go", activity.text(R.id.tv_steps))
        assertEquals("36%", activity.text(R.id.tvPercentInfo))
        // No ad view is added to the ad frame.
        assertEquals(0, activity.findViewById<android.view.ViewGroup>(R.id.nativeAdFrame).childCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.iv_arrow_back).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
    }

    @Test
    fun junkNoCleansOtherAppsCacheEndsCheckedAndOptimizeOpensTheNextOne() {
        // externalCacheDir is `<data>/<own package>/cache`, so two parents up is the directory
        // that holds every package's folder.
        val dataDir = app.externalCacheDir!!.parentFile!!.parentFile!!
        val cache = File(dataDir, "com.other.app/cache/sub").apply { mkdirs() }
        File(cache, "junk.tmp").writeText("x".repeat(4096))
        val kept = File(dataDir, "com.other.app/files").apply { mkdirs() }
        File(kept, "keep.txt").writeText("keep")
        // A file in the app's own external cache, which the clean must leave in place.
        val ownCache = File(app.externalCacheDir, "own.tmp").apply { writeText("own") }

        val activity = TestApp.launch()
        activity.runQuick(JUNK.name, yes = false) { activity.navController.currentDestination?.id == R.id.resultFragment }
        // The whole cache folder of the other package is gone, including its `sub` directory.
        assertFalse(File(dataDir, "com.other.app/cache").exists())
        assertTrue(File(kept, "keep.txt").exists() && ownCache.exists())
        assertTrue(repo.isOptimizationDone(JUNK))
        assertEquals("Junk cleaner", activity.text(R.id.tv_text))
        assertEquals("Junk files have been checked", activity.text(R.id.tv_optimized))
        // Only JUNK is done: 11 − 1 leaves 10 steps, and 1/11 ≈ 9.1 shows as 9%.
        assertEquals("10 steps to go", activity.text(R.id.tv_steps))
        assertEquals("9%", activity.text(R.id.tvPercentInfo))
        // under four done, back neither shows the arrow nor leaves the result
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_arrow_back).visibility)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.resultFragment, activity.navController.currentDestination?.id)

        // Optimize takes the first optimization not done
        activity.findViewById<View>(R.id.btnOptimize).performClick()
        idle()
        assertEquals(R.id.mainProgressFragment, activity.navController.currentDestination?.id)
        // With one optimization done, the next run is step 2.
        assertEquals("Step 2 of 11", activity.text(R.id.tvSteps))
        val nested = activity.nested().currentBackStackEntry!!
        assertEquals(R.id.endProgressFragment, nested.destination.id)
        // BOOSTER is the first optimization not yet done, so Optimize passes its name to the
        // nested EndProgressFragment.
        assertEquals(BOOSTER.name, nested.arguments?.getString("optimizationName"))
        assertEquals("Phone booster", activity.text(R.id.titleOpt))
    }

    @Test
    fun photosAndFilesAskForMediaPermissionFirst() {
        val activity = TestApp.launch()
        // Without the media permission, both optimizations stop on the permission screen. Nothing
        // is done yet, so each shows step 1.
        for (opt in listOf(DOUBLE_PHOTOS, BIG_FILES)) {
            activity.navController.navigate(R.id.mainProgressFragment, bundleOf("optimizationName" to opt.name))
            idle()
            assertEquals("Step 1 of 11", activity.text(R.id.tvSteps))
            assertEquals(R.id.permissionFragment, activity.nested().currentDestination?.id)
        }
        // Once READ_MEDIA_IMAGES is granted, the same DOUBLE_PHOTOS request skips the permission
        // screen and opens the duplicate finder.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        activity.navController.navigate(R.id.mainProgressFragment, bundleOf("optimizationName" to DOUBLE_PHOTOS.name))
        idle()
        assertEquals(R.id.duplicateFragment, activity.nested().currentDestination?.id)
    }

    @Test
    fun finishingTheLastOptimizationShowsOptimizationsDoneDialog() {
        // Every optimization except ALL_DONE is marked done before launch, and the run starts from
        // an empty name.
        Optimizations.values().filter { it != ALL_DONE }.forEach(repo::setOptimizationDone)
        val activity = TestApp.launch()
        var dialog: OptimizationsDoneDialog? = null
        activity.runQuick("", yes = true) {
            // The dialog goes in the activity's fragment manager. The end condition also waits
            // until its window is actually showing.
            dialog = activity.supportFragmentManager.findFragmentByTag("OptimizationsDoneDialog") as OptimizationsDoneDialog?
            dialog?.dialog?.isShowing == true
        }
        // The step counter is hidden once everything is done, while the outer destination stays
        // MainProgressFragment under the dialog.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.tvSteps).visibility)
        assertEquals(R.id.mainProgressFragment, activity.navController.currentDestination?.id)
        val view = dialog!!.requireDialog()
        assertEquals("100% of optimizations are done", view.findViewById<TextView>(R.id.tv_progress_info).text.toString())
        // The control panel button both closes the dialog and navigates back to the main fragment.
        view.findViewById<View>(R.id.btnControlPanel).performClick()
        idle()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)
        assertFalse(dialog!!.isAdded)
    }
}
