/*
 * Keeps two separate persisted counters, one per key, and logs a matching analytics event when
 * either reaches ten.
 */
package com.norvedor.booster.data.ads

import android.content.Context
import com.norvedor.booster.utils.Logger
import com.norvedor.booster.utils.SaveLoadData

// Counts shown ads and logs an event once the tenth one has been shown.
object AdsFirst10Counter {

    private const val SHOW_10_ADS_KEY = "SHOW_10_ADS_KEY"
    private const val SHOW_10_ADS_INTER_OPEN_KEY = "SHOW_10_ADS_IO_KEY"


    /**
     * A stored -1 starts the count at 1, and values 1 to 8 go up by one. At 9 the count moves to
     * 10 and SHOW_10_ADS is logged. Any other value, including 10, matches no branch, so the count
     * stays put and the event fires only once.
     */
    fun incrementAndLog(context: Context) {
        val saveLoadData = SaveLoadData(context)
        val currentValue = saveLoadData.loadInt(SHOW_10_ADS_KEY)

        when (currentValue) {
            -1 -> {
                saveLoadData.saveInt(SHOW_10_ADS_KEY, 1)
            }
            in 1..8 -> {
                saveLoadData.saveInt(SHOW_10_ADS_KEY, currentValue + 1)
            }
            9 -> {
                saveLoadData.saveInt(SHOW_10_ADS_KEY, currentValue + 1)
                Logger.logToFirebase("SHOW_10_ADS")
            }

        }
    }
    /**
     * Uses the same state machine as incrementAndLog under its own key. In the shown code both
     * counters are bumped together when an interstitial is shown.
     */
    fun incrementIOAndLog(context: Context) {
        val saveLoadData = SaveLoadData(context)
        val currentValue = saveLoadData.loadInt(SHOW_10_ADS_INTER_OPEN_KEY)

        when (currentValue) {
            -1 -> {
                saveLoadData.saveInt(SHOW_10_ADS_INTER_OPEN_KEY, 1)
            }
            in 1..8 -> {
                saveLoadData.saveInt(SHOW_10_ADS_INTER_OPEN_KEY, currentValue + 1)
            }
            9 -> {
                saveLoadData.saveInt(SHOW_10_ADS_INTER_OPEN_KEY, currentValue + 1)
                Logger.logToFirebase("SHOW_10_ADS_IO")
            }

        }
    }
}
