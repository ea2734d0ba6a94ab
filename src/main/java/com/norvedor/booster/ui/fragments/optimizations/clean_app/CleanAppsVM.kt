/*
 * Loads the user-installed apps other than this one, each with its label, icon and a byte size,
 * and starts uninstall requests for them. The list is computed once, on an IO coroutine that
 * starts when the view model is created. deleteApks with a list opens one system uninstall prompt
 * per app. afterDelete bumps a counter, and isAllDeleted compares that counter to the number of
 * apps requested.
 */
package com.norvedor.booster.ui.fragments.optimizations.clean_app

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import androidx.fragment.app.Fragment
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

class CleanAppsVM(private val packageManager: PackageManager) : ViewModel() {
    companion object {
        const val REQUEST_CODE = 12998
    }

    /**
     * This starts eagerly at construction. An app whose label, icon or size lookup throws is
     * dropped, so one bad app does not fail the whole list.
     */
    var deleteApks: Deferred<List<AppItem>> = viewModelScope.async(Dispatchers.IO) {
        val installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        val notSystemApp = installedApplications.filter {
            it.flags and ApplicationInfo.FLAG_SYSTEM == 0
        }.filter {
            it.packageName != MyApp.instance.packageName
        }

        val mapped = mutableListOf<AppItem>()

        notSystemApp.forEach {
            val item = try {
                getAppItem(packageManager, it)
            } catch (e: Exception) {
                null
            }
            item?.let { a ->
                mapped.add(a)
            }
        }

        return@async mapped
    }

    /**
     * Polls up to 80 times at 70 ms intervals, about 5.6 seconds in all, and finishes early as
     * soon as Utils.isInterReady returns true.
     */
    fun queryAds() = viewModelScope.async(Dispatchers.IO) {
        for (i in 0 until 80) {
            if (Utils.isInterReady()) return@async
            delay(70)
        }
    }

    private fun getAppItem(pm: PackageManager, info: ApplicationInfo): AppItem {

        val name = pm.getApplicationLabel(info).toString()
        val bundleId = info.packageName
        val icon = pm.getApplicationIcon(info.packageName)
        // The size is the APK's length plus everything under the data path.
        val apkSize = File(info.sourceDir).length() + Utils.getFFSize(File(info.dataDir))


        return AppItem(name, bundleId, icon, apkSize)
    }

    private var requestDeleted = 0
    private var alreadyDeleted = 0
    fun deleteApks(context: Fragment, list: List<AppItem>) {
        // Resetting both counters lets a second batch start a fresh count. An empty list makes
        // isAllDeleted true at once.
        alreadyDeleted = 0
        requestDeleted = list.size
        list.forEach {
            startDelete(context, it.bundleId)
        }
    }

    private fun startDelete(context: Fragment, bundleId: String) {
        val i = Intent(Intent.ACTION_DELETE, Uri.fromParts("package", bundleId, null))
        // Every prompt uses the same REQUEST_CODE, so the results cannot be told apart per app.
        context.startActivityForResult(i, REQUEST_CODE)
    }

    fun afterDelete() {
        alreadyDeleted++
    }

    fun isAllDeleted(): Boolean {
        return alreadyDeleted == requestDeleted
    }

    class AppFactory(private val packageManager: PackageManager) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CleanAppsVM(packageManager) as T
        }
    }
}
