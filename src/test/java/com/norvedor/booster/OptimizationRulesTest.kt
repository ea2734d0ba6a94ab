package com.norvedor.booster

import android.os.SystemClock
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.data.enums.Optimizations.*
import com.norvedor.booster.data.repository.OptimizationStatusRepository
import com.norvedor.booster.utils.SaveLoadData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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
    private val start = 28_333_334L * 60_000

    @Before
    fun setClock() = assertTrue(SystemClock.setCurrentTimeMillis(start))

    @Test
    fun neverStoredIntLoadsAsMinusOne() {
        val data = SaveLoadData(app)
        assertEquals(-1, data.loadInt("never"))
        data.saveInt("never", 0)
        assertEquals(0, data.loadInt("never"))
    }

    @Test
    fun doneLastsLessThanTwoHours() {
        assertFalse(repo.isOptimizationDone(JUNK))
        repo.setOptimizationDone(JUNK)
        assertTrue(repo.isOptimizationDone(JUNK))
        SystemClock.setCurrentTimeMillis(start + 119 * 60_000L)
        assertTrue(repo.isOptimizationDone(JUNK))
        SystemClock.setCurrentTimeMillis(start + 120 * 60_000L)
        assertFalse(repo.isOptimizationDone(JUNK))
    }

    @Test
    fun countsAndNextNotDoneFollowTheEnumOrder() {
        assertEquals(BOOSTER.name, repo.getNotOptimized())
        assertEquals(11 to 0, repo.getNotOptimizedCount() to repo.getOptimizedCount())
        listOf(BOOSTER, BATTERY, CPU).forEach(repo::setOptimizationDone)
        assertEquals(JUNK.name, repo.getNotOptimized())
        assertEquals(8 to 3, repo.getNotOptimizedCount() to repo.getOptimizedCount())
        Optimizations.values().filter { it != ALL_DONE }.forEach(repo::setOptimizationDone)
        assertEquals(ALL_DONE.name, repo.getNotOptimized())
        assertEquals(0 to 11, repo.getNotOptimizedCount() to repo.getOptimizedCount())
    }
}
