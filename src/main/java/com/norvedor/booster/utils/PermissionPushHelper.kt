/*
 * Decides, from within a fragment, whether to start MunService or ask for notification permission.
 * With POST_NOTIFICATIONS already granted, the foreground service starts. Otherwise a number
 * stored under BASE_OPT_KEY decides whether to show the permission dialog, and the call suspends
 * until the user answers.
 */
package com.norvedor.booster.utils

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager

import androidx.fragment.app.Fragment

import com.norvedor.booster.pushmessaging.MunService
import com.norvedor.booster.ui.dialogs.TiramisuNotificationPermissionDialog

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class PermissionPushHelper(private val fragment: Fragment) {

    /**
     * For example, -1 or 1 gives true, 0 gives false, 3 gives true and 4 gives false. -3 gives
     * false, because in Kotlin -3 % 2 is -1.
     */
    private fun shouldShowDialog(): Boolean {
        val p = SaveLoadData(fragment.requireContext())
        val saveKey = p.loadInt(BASE_OPT_KEY)

        return when (saveKey) {
            -1, 1 -> true
            0 -> false
            else -> saveKey % 2 == 1
        }
    }

    /**
     * The dialog's answer is not used here, and when permission is missing the service is not
     * started. Any exception, for example from requireActivity on a detached fragment, ends the
     * call silently.
     */
    suspend fun checkPermInDialog() {
        try {
            if (fragment.requireActivity().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED) {
                launchPushService()
            } else if (shouldShowDialog()) {
                val dialog = TiramisuNotificationPermissionDialog()
                dialog.show(fragment.parentFragmentManager, null)
                // Wait until the user picks an answer in the dialog
                dialog.result.filter { it != TiramisuNotificationPermissionDialog.RESULT.NONE }.first()
            }
        } catch (t: Exception) {
        }
    }

    private fun launchPushService() {
        try {
            // startForegroundService needs API 26 or higher.
            fragment.requireActivity().startForegroundService(Intent(fragment.requireActivity(), MunService::class.java))
        } catch (t: Exception) {
        }
    }

    companion object {
        const val BASE_OPT_KEY = "BASE_OPT_KEY"
    }
}
