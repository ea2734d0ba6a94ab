/*
 * Provides device helpers for the booster screens: network and permission checks, back-press
 * wiring, stopping background processes of non-system apps, wiping other packages' external cache
 * folders, repeating text animations and ad readiness checks. Junk cleanup starts in cleanJunk,
 * which lists the package folders and passes each one to calculationDeletingFiles. That method
 * measures the cache with getFFSize, removes it with deleteFiles, then measures it again for the
 * log. The object keeps no state of its own, and the ad checks read state held in InterManager and
 * NativeManager.
 */
package com.norvedor.booster.utils

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import androidx.fragment.app.Fragment
import com.norvedor.booster.MyApp
import com.norvedor.booster.R
import com.norvedor.booster.data.ads.InterManager
import com.norvedor.booster.data.ads.NativeManager
import com.norvedor.booster.ui.fragments.permission.permission
import java.io.File

object Utils {

    /**
     * Only Wi-Fi, cellular and VPN transports count, so a network on any other transport, such as
     * Ethernet, gives false. A missing active network, missing capabilities or any thrown
     * exception also give false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return try {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            networkCapabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_VPN)
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The callback is tied to the fragment's view lifecycle, so it is removed when the view is
     * destroyed, and this must be called while the view exists. The lambda receives the callback
     * itself, so the caller can disable or remove it. The registered callback is returned.
     */
    fun addBackPress(fragment: Fragment, onBackPressedCallback: (OnBackPressedCallback) -> Unit): OnBackPressedCallback {
        return fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, true){
            onBackPressedCallback.invoke(this)
        }
    }

    /**
     * Returns true as soon as any one entry of the imported permission list is granted, not only
     * when all of them are. An empty list gives false.
     */
    fun isMediaPermissionGranted(fragment: Fragment): Boolean {
        for (permission in permission) {
            val isGranted = ContextCompat.checkSelfPermission(fragment.requireActivity(), permission) == PackageManager.PERMISSION_GRANTED
            if (isGranted) return true
        }
        return false
    }

    /**
     * Does nothing unless KILL_BACKGROUND_PROCESSES is granted; otherwise it walks every installed
     * application.
     */
    fun cleanRamMemory(context: Context) {
        val packageManager = context.packageManager
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.KILL_BACKGROUND_PROCESSES
            ) != PackageManager.PERMISSION_GRANTED
        ) return
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageInfoList = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        for (packageInfo in packageInfoList) {
            // Skip system apps and this app itself
            if (packageInfo.flags and 1 != 1 && packageInfo.packageName != context.packageName) {
                manager.killBackgroundProcesses(packageInfo.packageName)
            }
        }
    }

    @SuppressLint("LogNotTimber")
    fun cleanJunk(context: Context) {

        // Directory holding the per-package folders (two levels above this app's external cache dir)
        val externalFile =
            context.externalCacheDir?.let { it.parent?.let { File(it).let { it.parent?.let { File(it) } } } }

        // For example, an external cache dir of /storage/emulated/0/Android/data/<this
        // package>/cache gives /storage/emulated/0/Android/data, whose entries are package folder
        // names. list() is null when that directory is unavailable or can't be read, and then
        // nothing is cleaned.
        val list = externalFile?.list()
        val packageName = context.packageName
        if (list != null) {
            for (pakName in list) {
                // This app's own folder is skipped, so only other packages' folders are passed on.
                if (pakName != packageName) {
                    val absolutePath = externalFile.path
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(absolutePath)
                    stringBuilder.append("/$pakName")
                    calculationDeletingFiles(File(stringBuilder.toString()))
                }
            }
        }
    }

    /**
     * Works depth first, removing files and subfolders before the folder itself, because
     * File.delete only removes an empty directory. Delete results are not checked, so any entry
     * that can't be removed stays in place.
     */
    private fun deleteFiles(cache: File) {
        if (cache.isDirectory) {
            val listOfFiles = cache.listFiles()
            for (listOfFile in listOfFiles.orEmpty()) {
                if (listOfFile.isDirectory) {
                    deleteFiles(listOfFile)
                } else {
                    listOfFile.delete()
                }
            }
            cache.delete()
        } else if (cache.isFile) {
            cache.delete()
        }
    }

    /**
     * Recursively sums the byte lengths of all files under the path, plus the length File reports
     * for each directory itself. A path that doesn't exist or can't be listed adds 0. For example,
     * a folder holding files of 100 and 200 bytes returns 300 plus the folder's own length.
     */
    fun getFFSize(dir: File): Long {
        var size: Long = 0
        if (dir.isDirectory) {
            val listOfFiles = dir.listFiles()
            for (listOfFile in listOfFiles.orEmpty()) {
                size += if (listOfFile.isFile) {
                    listOfFile.length()
                } else {
                    getFFSize(listOfFile)
                }
            }
            size += dir.length()

        } else if (dir.isFile) {
            size += dir.length()
        }
        return size
    }

    @SuppressLint("LogNotTimber")
    private fun calculationDeletingFiles(dir: File?) {
        // Only a child named exactly "cache" inside the package folder is measured and deleted,
        // and other children are left alone.
        if (dir?.isDirectory == true) {
            val list = dir.list()
            for (pakName in list.orEmpty()) {
                if (pakName == "cache") {
                    // Sizes are logged in whole kilobytes by integer division, so 1500 bytes shows
                    // as 1 kB. After a full delete the folder no longer exists, so getFFSize
                    // returns 0.
                    val size = getFFSize(File("$dir/cache"))
                    Log.d("lol", "$dir Before: " + (size / 1024) + " kB")
                    deleteFiles(File("$dir/cache"))
                    val sizeAfter = getFFSize(File("$dir/cache"))
                    Log.d("lol", "$dir After: " + (sizeAfter / 1024) + " kB")
                }
            }
        }
    }

    /**
     * Cycles the text through one, two and three dots, restarting every 1.5 seconds until
     * cancelled.
     */
    fun threeDotsAnimation(textView: TextView){
        val dotsSequence = listOf(".", "..", "...")
        // The keyframe values are indices into dotsSequence. The repeated final 2 holds three dots
        // for the last part of each cycle, and the value never leaves 0..2, so the list lookup
        // stays in range.
        val dotsAnimator = ValueAnimator.ofInt(0, 1, 2, 2)
        dotsAnimator.addUpdateListener {
            textView.text = dotsSequence[it.animatedValue as Int]
        }
        dotsAnimator.duration = 1500
        dotsAnimator.repeatCount = ValueAnimator.INFINITE
        // Runs until the text view leaves the window with its screen.
        textView.doOnAttach { it.doOnDetach { dotsAnimator.cancel() } }
        dotsAnimator.start()
    }

    /**
     * Every entry of dotsSequence is the same string, so the shown text never changes. The
     * animator only rewrites it on each frame, in five-second cycles.
     */
    fun appLargeFilesAnimation(textView: TextView){
        val estimatingString = MyApp.instance.getString(R.string.scanning_large_files)
        val dotsSequence = listOf(estimatingString, estimatingString, estimatingString)
        val dotsAnimator = ValueAnimator.ofInt(0, 1, 2, 2)
        dotsAnimator.addUpdateListener {
            textView.text = dotsSequence[it.animatedValue as Int]
        }
        dotsAnimator.duration = 5000
        dotsAnimator.repeatCount = ValueAnimator.INFINITE
        // Runs until the text view leaves the window with its screen.
        textView.doOnAttach { it.doOnDetach { dotsAnimator.cancel() } }
        dotsAnimator.start()
    }
    /**
     * Works like appLargeFilesAnimation but with the apps-scanning string.
     */
    fun antivirusTextsAnimation(textView: TextView){
        val estimatingString = MyApp.instance.getString(R.string.scanning_apps)
        val dotsSequence = listOf(estimatingString, estimatingString, estimatingString)
        val dotsAnimator = ValueAnimator.ofInt(0, 1, 2, 2)
        dotsAnimator.addUpdateListener {
            textView.text = dotsSequence[it.animatedValue as Int]
        }
        dotsAnimator.duration = 5000
        dotsAnimator.repeatCount = ValueAnimator.INFINITE
        // Runs until the text view leaves the window with its screen.
        textView.doOnAttach { it.doOnDetach { dotsAnimator.cancel() } }
        dotsAnimator.start()
    }

    fun isAppInstalled(pm: PackageManager, name: String) : Boolean{
        return try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed
            // or not visible to this app, and that case maps to false.
            pm.getApplicationInfo(name, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * True only when both a native ad value and an interstitial ad are present, while isInterReady
     * below checks the interstitial alone.
     */
    fun isAdsReady() = NativeManager.nativeAdLiveData.value != null && InterManager.interstitialAd != null

    fun isInterReady() = InterManager.interstitialAd != null
}
