/*
 * Gathers device figures for the first screen: free space on the data partition, the count and
 * total size of user-installed apps, the battery percentage, and the phone model. The constructor
 * starts three background coroutines in viewModelScope, and each one writes a single StateFlow
 * when it finishes. Until then, observers see the initial empty strings and zeros. AppFactory
 * passes its Context to each new instance it creates.
 */
package com.norvedor.booster.ui.fragments.first

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.norvedor.booster.data.repository.AppItem
import com.norvedor.booster.utils.Utils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class FirstVM(context: Context) : ViewModel() {


    private val _storageLeft = MutableStateFlow("")
    val storageLeft = _storageLeft.asStateFlow()

    private val _appsSize = MutableStateFlow("")
    val appsSize = _appsSize.asStateFlow()

    private val _appsCount = MutableStateFlow(0)
    val appsCount = _appsCount.asStateFlow()

    private val _batteryLevel = MutableStateFlow(0)
    val batteryLevel = _batteryLevel.asStateFlow()

    val phoneModel = "${Build.MANUFACTURER} ${Build.MODEL}"


    init {
        setStorageLeft()
        setAllAppsCount(context)
        setCurrentBatteryLevel(context)
    }

    private fun setStorageLeft() {
        viewModelScope.launch(Dispatchers.Default) {
            val stat = StatFs(Environment.getDataDirectory().path)
            // Free bytes are available blocks times block size; for example, 1,000,000 free blocks
            // of 4096 bytes give 4,096,000,000 bytes.
            val availableBytes = stat.availableBlocksLong * stat.blockSizeLong
            _storageLeft.value = formatStorageSize(availableBytes)
        }
    }

    private fun setAllAppsCount(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            val packageManager = context.packageManager
            // Only user-installed apps are counted
            val installedApp = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }

            // An app whose label, icon or size lookup throws is dropped, so it counts toward
            // neither the app count nor the total size.
            val apps = installedApp.mapNotNull {
                try {
                    getAppItem(packageManager, it)
                } catch (_: Exception) {
                    null
                }
            }
            val appSize = apps.sumOf { it.size }
            _appsCount.value = apps.size
            _appsSize.value = formatStorageSize(appSize)
        }
    }

    private fun setCurrentBatteryLevel(context: Context) {
        viewModelScope.launch(Dispatchers.Default) {
            val batteryStatus = context.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )


            // If the sticky intent is null, level becomes 0 and scale becomes 1, giving 0 percent.
            val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: 0
            val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: 1
            // Example: level 57 with scale 100 gives 0.57 * 100, which truncates to 57. A scale of
            // 0 is replaced by 1 so the division stays defined.
            val batteryPct = ((level.toFloat() / if (scale != 0) scale else 1) * 100).toInt()

            _batteryLevel.value = batteryPct
        }
    }

    private fun getAppItem(packageManager: PackageManager, appInfo: ApplicationInfo): AppItem{
        val name = packageManager.getApplicationLabel(appInfo).toString()
        val packageName = appInfo.packageName
        val icon = packageManager.getApplicationIcon(appInfo.packageName)
        // The app's size is the length of its APK file plus whatever Utils.getFFSize returns for
        // its data directory.
        val appSize = File(appInfo.sourceDir).length()
        val cacheSize = Utils.getFFSize(File(appInfo.dataDir))
        return AppItem(
            label = name,
            bundleId = packageName,
            icon = icon,
            size = appSize + cacheSize
        )
    }

    private fun formatStorageSize(size: Long): String {
        // Divides by 1024 cubed and keeps two decimals, so 1,610,612,736 bytes prints as 1.50GB.
        // The format uses the default locale, so the decimal separator may be a comma.
        return "%.2fGB".format(size / (1024f * 1024 * 1024))
    }

    class AppFactory(private val context: Context) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a FirstVM, so it only fits requests for that
         * class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FirstVM(context) as T
        }
    }
}
