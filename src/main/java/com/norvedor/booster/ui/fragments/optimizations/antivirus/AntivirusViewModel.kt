/*
 * Builds a cloud scan client and publishes scan state through flows. createCloudScan must run
 * before startScan, because startScan does nothing while the client is null. The listener
 * callbacks write into events: each app's name as Prog while the scan runs, a text message as Err
 * for an error code, and the final list as Res, with one entry per package ranked by score. Events
 * start as Loading, and queryAds separately polls whether ads are ready.
 */
package com.norvedor.booster.ui.fragments.optimizations.antivirus

import android.content.Context
import androidx.lifecycle.ViewModel
import com.norvedor.booster.utils.Utils
import com.lorlebex.sdk.cloudscan.CloudScanClient
import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo
import com.lorlebex.sdk.data.Region
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

class AntivirusViewModel : ViewModel() {

    var haveViruses = false
    val showItems = MutableStateFlow(-1)
    val events = MutableStateFlow<Event>(Event.Loading)

    private var client: CloudScanClient? = null

    companion object {
        const val REQUEST_CODE = 12978
    }

    fun createCloudScan(context: Context) {
        // Each call replaces any earlier client with a new one.
        client = CloudScanClient.Builder(context)
            .setRegion(Region.INTL)
            .setConnectionTimeout(30000)
            .setSocketTimeout(30000)
            .build()
    }

    fun startScan() {
        client?.startQuickScan(object : CloudScanListener {
            override fun onScanProgress(curr: Int, total: Int, info: AppInfo) {
                // A StateFlow keeps only the latest value and skips a value equal to it, so the
                // same name twice in a row is emitted once.
                events.value = Event.Prog(info.appName)
            }

            override fun onScanError(errCode: Int, message: String?) {
                // Codes 1 to 9 get fixed text; any other code falls back to the listener's
                // message, which prints as "null" when it is absent.
                val me = when (errCode) {
                    1 -> "Error $errCode: HOST_NOT_DEFINED"
                    2 -> "Error  $errCode: INVALID_INPUT, no samples to scan"
                    3 -> "Error $errCode: SERVER_NOT_AVAILABLE, please check the key in AndroidManifest.xml"
                    4 -> "Error $errCode: JSON_EXCEPTION"
                    5 -> "Error $errCode: IO_EXCEPTION"
                    6 -> "Error $errCode: NO_NETWORK"
                    7 -> "Error $errCode: SOCKET_TIMEOUT_EXCEPTION"
                    8 -> "Error $errCode: INVALID_KEY, please check the key in AndroidManifest.xml"
                    9 -> "Error $errCode: UNSTABLE_NETWORK"
                    else -> "Error $errCode $message"

                }
                events.value = Event.Err(me)
            }

            override fun onScanFinished(apps: MutableList<AppInfo>) {
                // Keep one entry per package, then order by score, highest first
                if (apps.size > 1) apps.sortBy { it.packageName }
                val outputList = mutableListOf<AppInfo>()
                for (i in apps.indices)
                    // The i == 0 check keeps last() from being called on the still empty output
                    // list.
                    if (i == 0 || outputList.last().packageName != apps[i].packageName)
                        outputList.add(apps[i])
                if (outputList.size > 1) outputList.sortByDescending { it.score }
                events.value = Event.Res(outputList)
            }

            override fun onScanCanceled() {

            }

            override fun onScanInterrupt() {

            }

            override fun onScanStarted() {
            }

        })
    }

    // Waits up to 80 steps of 70 ms for ads to become ready
    suspend fun queryAds() {
        // The loop always runs 80 times but only sleeps while ads are not ready, so the wait is at
        // most 5.6 seconds.
        for (i in 0..79) {
            if (!Utils.isAdsReady()) delay(70)
        }
    }

    sealed class Event {
        object Loading : Event()
        data class Err(val msg: String) : Event()
        data class Prog(val name: String) : Event()
        data class Res(val apps: List<AppInfo>) : Event()
    }
}
