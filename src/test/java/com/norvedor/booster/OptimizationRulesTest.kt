/*
 * Checks the rules the flow screens depend on: scanning text animations stop once their view is
 * detached, a never-stored int loads as -1, a done mark lasts strictly under two hours, and done
 * and not-done counts follow the enum order. Each test starts from the same fixed clock, set
 * before it runs, so the two-hour boundary is measured to the exact minute.
 */
package com.norvedor.booster

import android.app.Activity
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.TextView
import com.norvedor.booster.TestApp.idle
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.data.enums.Optimizations.*
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.utils.SaveLoadData
import com.norvedor.booster.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The rules the flow screens rest on: stored defaults, the 2-hour done window and the counts.
 * The repository's package is instrumented, so its System.currentTimeMillis() reads Robolectric's clock, which
 * SystemClock.setCurrentTimeMillis sets: a fixed start on a whole minute (no dependence on the wall clock).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.norvedor.booster.data.repository"])
class OptimizationRulesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repo = OptimizationStatusRepository(app)
    /**
     * A whole number of minutes, so moving it on by 119 or 120 minutes lands exactly on the
     * boundary under test.
     */
    private val start = 28_333_334L * 60_000

    @Before
    fun setClock() = assertTrue(SystemClock.setCurrentTimeMillis(start))

    @Test
    fun scanningTextAnimationsStopWhenTheirViewLeavesTheWindow() {
        ShadowChoreographer.setPaused(true) // frames follow idle() instead of moving the clock on their own
        // A plain Activity is enough here; the test only needs its content view to attach
        // TextViews to a window.
        val content = Robolectric.buildActivity(Activity::class.java).setup().get().findViewById<ViewGroup>(android.R.id.content)
        val views = List(3) { TextView(app).also(content::addView) }
        Utils.threeDotsAnimation(views[0]); Utils.appLargeFilesAnimation(views[1]); Utils.antivirusTextsAnimation(views[2])
        idle(600)
        // After 600 ms of frames, the dots animation shows between one and three dots.
        assertTrue(views[0].text.matches(Regex("[.]{1,3}")))
        assertEquals(listOf(app.getString(R.string.scanning_large_files), app.getString(R.string.scanning_apps)),
            views.drop(1).map { it.text.toString() })
        // Detaching each view and overwriting its text lets the next check tell whether any
        // animation still writes to it.
        views.forEach { content.removeView(it); it.text = "closed" }
        idle(1000)
        // All three keep "closed" through another second of frames, so each animation stopped when
        // its view left the window.
        assertEquals(List(3) { "closed" }, views.map { it.text.toString() })
    }

    @Test
    fun neverStoredIntLoadsAsMinusOne() {
        val data = SaveLoadData(app)
        // The default -1 tells a missing key apart from a stored 0.
        assertEquals(-1, data.loadInt("never"))
        data.saveInt("never", 0)
        assertEquals(0, data.loadInt("never"))
    }

    @Test
    fun doneLastsLessThanTwoHours() {
        assertFalse(repo.isOptimizationDone(JUNK))
        repo.setOptimizationDone(JUNK)
        assertTrue(repo.isOptimizationDone(JUNK))
        // At 119 minutes the mark still counts. At exactly 120 it no longer does, so the window is
        // strictly shorter than two hours.
        SystemClock.setCurrentTimeMillis(start + 119 * 60_000L)
        assertTrue(repo.isOptimizationDone(JUNK))
        SystemClock.setCurrentTimeMillis(start + 120 * 60_000L)
        assertFalse(repo.isOptimizationDone(JUNK))
    }

    @Test
    fun countsAndNextNotDoneFollowTheEnumOrder() {
        assertEquals(BOOSTER.name, repo.getNotOptimized())
        // Eleven optimizations are counted; ALL_DONE is not among them.
        assertEquals(11 to 0, repo.getNotOptimizedCount() to repo.getOptimizedCount())
        listOf(BOOSTER, BATTERY, CPU).forEach(repo::setOptimizationDone)
        // With BOOSTER, BATTERY and CPU done, the first not-done optimization in enum order is
        // JUNK.
        assertEquals(JUNK.name, repo.getNotOptimized())
        assertEquals(8 to 3, repo.getNotOptimizedCount() to repo.getOptimizedCount())
        Optimizations.values().filter { it != ALL_DONE }.forEach(repo::setOptimizationDone)
        // When none is left, the name returned is ALL_DONE itself rather than null.
        assertEquals(ALL_DONE.name, repo.getNotOptimized())
        assertEquals(0 to 11, repo.getNotOptimizedCount() to repo.getOptimizedCount())
    }
}
