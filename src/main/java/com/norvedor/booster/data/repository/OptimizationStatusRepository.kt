/*
 * Records when each optimization last ran and treats it as done for the next 120 minutes. The time
 * is stored as whole minutes since the epoch, under the enum name plus TIME. setOptimizationDone
 * writes the timestamp, and the query methods read it back for every enum entry, including
 * ALL_DONE, in declaration order.
 */
package com.norvedor.booster.data.repository

import android.content.Context
import com.norvedor.booster.data.enums.Optimizations
import com.norvedor.booster.pushmessaging.helpers.MunOptChecker
import com.norvedor.booster.utils.SaveLoadData
import java.util.concurrent.TimeUnit

// 2 hours
internal const val MINUTES_INTERVAL = 120
internal const val TIME = "_TIME"

class OptimizationStatusRepository(
    private val context: Context,
) {

    private val prefManager by lazy { SaveLoadData(context) }

    fun isOptimizationDone(optimizationName: Optimizations): Boolean {
        val optimizationTime = prefManager.loadLong(optimizationName.name + TIME)
        // Example: a value saved at minute 1000 and read at 1119 gives 119, so it is still done;
        // at 1120 it is no longer done.
        val timeIntervalPassed = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis()) - optimizationTime
        return timeIntervalPassed < MINUTES_INTERVAL
    }

    fun setOptimizationDone(optimizationName: Optimizations) {
        MunOptChecker.setLastOptTime(context)
        prefManager.saveLong(
            optimizationName.name + TIME,
            TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis())
        )
    }

    /**
     * Returns the first entry, in declaration order, whose window has run out, or the name of
     * ALL_DONE when none has.
     */
    fun getNotOptimized(): String {
        Optimizations.values().forEach { opt ->
            if (!isOptimizationDone(opt)) {
                return opt.name
            }
        }
        return Optimizations.ALL_DONE.name
    }

    fun getNotOptimizedCount(): Int {
        // The minus one leaves ALL_DONE out, as ALL_OPTIMIZATIONS_COUNT does.
        return Optimizations.values().count { !isOptimizationDone(it) } - 1
    }

    fun getOptimizedCount(): Int {
        return Optimizations.values().count { isOptimizationDone(it) }
    }
}
