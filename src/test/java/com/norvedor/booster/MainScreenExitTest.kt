/*
 * Drives the main screen and the exit paths in Robolectric. Tests mark optimizations done through
 * the repository and open the main destination directly. They check the card lists, the About
 * screen, which exit dialog back brings up before and after saving, the timed saving screen and
 * the quit buttons. Dialogs are found in the current fragment's child manager and clicked through
 * their window's views.
 */
package com.norvedor.booster

import android.graphics.Color
import android.net.Uri
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.norvedor.booster.TestApp.currentFragment
import com.norvedor.booster.TestApp.idle
import com.norvedor.booster.TestApp.navController
import com.norvedor.booster.data.enums.Optimizations.*
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.ui.dialogs.ExitDialog
import com.norvedor.booster.ui.dialogs.ExitDialogSave
import com.norvedor.booster.ui.dialogs.ProgressSaveDialog
import com.norvedor.booster.ui.fragments.main.totalMainModelsArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen, About, the exit dialogs, saving progress and the progress-done screen. */
@RunWith(RobolectricTestRunner::class)
class MainScreenExitTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Same application context as the app, so done marks set here are what the screens read.
     */
    private val repo = OptimizationStatusRepository(app)

    @Before
    fun reset() {
        TestApp.reset()
    }

    /**
     * Jumps straight to the main destination, skipping the splash screen.
     */
    private fun launchOnMain(): MainActivity = TestApp.launch().apply { navController.navigate(R.id.mainFragment); idle() }
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Back goes through the dispatcher so fragment back callbacks run; the looper is then drained
     * so dialogs appear.
     */
    private fun MainActivity.back() { onBackPressedDispatcher.onBackPressed(); idle() }
    /**
     * single() fails the test if no dialog, or more than one, of that type is shown. The decor
     * view is returned because the dialog's content is not among the activity's views.
     */
    private inline fun <reified T : DialogFragment> MainActivity.dialog(): View =
        currentFragment.childFragmentManager.fragments.filterIsInstance<T>().single().requireDialog().window!!.decorView
    private fun View.click(id: Int) { findViewById<View>(id).performClick(); idle() }

    @Test
    fun mainListsNotDoneFirstAndDoneTealThenTapOpensItAndInfoOpensAbout() {
        // the shared card list is sorted in place and outlives a test: back to its order in a fresh process
        val fresh = listOf(BOOSTER, GAME_BOOSTER, BATTERY, CPU, JUNK, BIG_FILES, DOUBLE_PHOTOS, DELETE_APPS, ANTIVIRUS, IMPROVE_APP, ANTISPAM)
        totalMainModelsArray.sortBy { fresh.indexOf(it.id) }
        // Only ANTISPAM is done, one of eleven, so 1 * 100 / 11 = 9 %, and its card should come
        // last.
        repo.setOptimizationDone(ANTISPAM)
        val activity = launchOnMain()
        assertEquals("9%", activity.text(R.id.tvPercentInfo))
        val items = listOf(R.id.rv_main_opt, R.id.rv_optimized_opt).map { id ->
            activity.findViewById<RecyclerView>(id).let { rv -> List(rv.childCount) { rv.getChildAt(it) } }
        }
        // The eleven cards are split six and five over the two lists, whatever their state.
        assertEquals(listOf(6, 5), items.map { it.size })
        val cards = items.flatten().map { it.findViewById<CardView>(R.id.bg_card_view) ?: it.findViewById(R.id.bg_card_view_2) }
        val teal = app.getColor(R.color.teal_200)
        // one sequence over both lists: the 10 not-done cards, then the done one in teal
        assertEquals(List(10) { Color.WHITE } + teal, cards.map { it.cardBackgroundColor.defaultColor })
        val names = items.flatten().map { (it.findViewById<TextView>(R.id.tv_phone_booster) ?: it.findViewById(R.id.tv_optimized)).text.toString() }
        // The done card is ANTISPAM, whose title is the notification cleaner string.
        assertEquals(app.getString(R.string.notification_cleaner), names.last())
        // Together the two lists show every card's name.
        assertEquals(totalMainModelsArray.map { it.name }.toSet(), names.toSet())

        activity.findViewById<View>(R.id.iv_info).performClick()
        idle()
        assertEquals(R.id.aboutFragment, activity.navController.currentDestination?.id)
        val terms = activity.findViewById<TextView>(R.id.terms)
        assertTrue(terms.movementMethod is LinkMovementMethod)
        val links = (terms.text as Spanned).getSpans(0, terms.length(), URLSpan::class.java)
        assertEquals(listOf("https://norvedor.example/terms", "https://norvedor.example/privacy-policy"), links.map { it.url })
        // Tapping the second link starts a view intent carrying that link's address.
        links[1].onClick(terms)
        assertEquals(Uri.parse(links[1].url), shadowOf(activity).nextStartedActivity.data)
        // After a second of simulated time, the About image should be spinning without end.
        idle(1000)
        val spin = activity.findViewById<View>(R.id.image_about).animation as RotateAnimation
        assertTrue(spin.hasStarted() && !spin.hasEnded() && spin.repeatCount == Animation.INFINITE)
        activity.findViewById<View>(R.id.btnBack).performClick()
        idle()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)

        // BOOSTER is the first not-done card after the reset sort, so the first row opens its
        // progress screen.
        activity.findViewById<RecyclerView>(R.id.rv_main_opt).getChildAt(0).performClick()
        idle()
        assertEquals(R.id.mainProgressFragment, activity.navController.currentDestination?.id)
        assertEquals(BOOSTER.name, activity.navController.currentBackStackEntry!!.arguments!!.getString("optimizationName"))
    }

    @Test
    fun backSavesProgressThenProgressDoneAndExitDialogOnceSaved() {
        // One done optimization gives the same 9 % in the save dialog and, later, on the done
        // screen.
        repo.setOptimizationDone(BOOSTER)
        val activity = launchOnMain()
        activity.back()
        val save = activity.dialog<ExitDialogSave>()
        assertEquals("9% of optimizations are done", save.findViewById<TextView>(R.id.tv_progress_info).text.toString())
        save.click(R.id.btnSave)
        assertEquals(R.id.savingProgress, activity.navController.currentDestination?.id)
        // 101 steps of 80 ms, 8080 ms: exactly long enough for the count to reach 100 and the
        // confirmation dialog to appear.
        idle(101 * 80)
        assertTrue(MainActivity.isProgressSaved)
        activity.dialog<ProgressSaveDialog>().click(R.id.btnOk)
        assertEquals(R.id.progressDone, activity.navController.currentDestination?.id)
        assertEquals("9% of optimizations are done", activity.text(R.id.tv_progress_percent))
        activity.findViewById<View>(R.id.btnStay).performClick()
        idle()
        assertEquals(R.id.mainFragment, activity.navController.currentDestination?.id)

        // Progress is now saved, so back shows the plain exit dialog rather than the save one.
        activity.back()
        // single() also checks that no save dialog is shown alongside it.
        val exit = activity.currentFragment.childFragmentManager.fragments.single() as ExitDialog
        exit.requireDialog().window!!.decorView.click(R.id.btnStay)
        // Stay only removes the dialog; the activity keeps running.
        assertFalse(exit.isAdded)
        assertFalse(activity.isFinishing)
        activity.back()
        activity.dialog<ExitDialog>().click(R.id.btnQuit)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun quitOnExitDialogSaveAndOnProgressDoneClosesTheApp() {
        val unsaved = launchOnMain()
        unsaved.back()
        unsaved.dialog<ExitDialogSave>().click(R.id.btnQuit)
        assertTrue(unsaved.isFinishing)

        // A second activity in the same test, sent straight to the done screen with nothing marked
        // done, which gives 0 %.
        val done = TestApp.launch()
        done.navController.navigate(R.id.progressDone)
        idle()
        assertEquals("0% of optimizations are done", done.text(R.id.tv_progress_percent))
        done.findViewById<View>(R.id.btnQuit).performClick()
        assertTrue(done.isFinishing)
    }
}
