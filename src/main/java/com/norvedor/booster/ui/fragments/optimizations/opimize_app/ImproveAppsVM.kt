/*
 * Collects the installed non-system social apps with their sizes, waits for an interstitial ad,
 * and counts finished deletions. The app scan starts on the IO dispatcher as soon as the ViewModel
 * is built, and callers await improveApp to get the list. An item's size is its APK length plus
 * Utils.getFFSize of its data directory. afterDelete and isAllDeleted share the alreadyImproved
 * counter.
 */
package com.norvedor.booster.ui.fragments.optimizations.opimize_app

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.norvedor.booster.MyApp
import com.norvedor.booster.utils.Utils

import java.io.File

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class ImproveAppsVM(private val packageManager: PackageManager) : ViewModel() {


    // Non-system social apps, excluding this app itself
    var improveApp: Deferred<MutableList<AppItem>> = viewModelScope.async(Dispatchers.IO) {
        packageManager.getInstalledApplications(PackageManager.GET_META_DATA).filter {
            (it.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && it.category == ApplicationInfo.CATEGORY_SOCIAL
        }.filter { !it.packageName.equals(MyApp.instance.packageName) }.mapNotNull {
            // Any exception from the label, icon or size lookup drops only that app, so the rest
            // of the list is still built.
            try {
                packageManager.getAppItem(it)
            } catch (e: Exception) {
                null
            }
        }.toMutableList()
    }

    private var requestImproved: Int = 0
    private var alreadyImproved: Int = 0

    private fun PackageManager.getAppItem(appInfo: ApplicationInfo): AppItem =
        AppItem(
            getApplicationLabel(appInfo).toString(),
            appInfo.packageName,
            getApplicationIcon(appInfo.packageName),
            File(appInfo.sourceDir).length() + Utils.getFFSize(File(appInfo.dataDir))
        )

    // Waits up to 80 checks, 70 ms apart, for an interstitial ad to become ready
    fun queryAds() = viewModelScope.async(Dispatchers.IO) {
        for (i in 0 until 80) {
            if (Utils.isInterReady()) {
                break
            }
            // In the worst case there are 80 × 70 ms = 5.6 s of waiting, and then the deferred
            // completes whether or not an ad is ready.
            delay(70)
        }
    }


    fun afterDelete() {
        alreadyImproved++
    }

    fun isAllDeleted(): Boolean {
        // Equality is exact, so afterDelete calls beyond requestImproved make this false again.
        return alreadyImproved == requestImproved
    }

    companion object {
        const val REQUEST_CODE = 12998

    }

    class AppFactory(private val packageManager: PackageManager) : ViewModelProvider.Factory {
        /**
         * Returns an ImproveAppsVM cast to T, whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ImproveAppsVM(packageManager) as T
    }
}
