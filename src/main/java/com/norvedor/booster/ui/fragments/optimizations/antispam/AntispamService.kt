/*
 * Tracks clearable notifications from other apps and publishes them as AppItem lists through
 * AntiSpamFragment.notificationList. The posted and removed callbacks keep a shared companion set
 * in sync, and every change republishes the whole set. A non-exported receiver, registered in
 * onCreate and unregistered in onDestroy, handles two broadcast commands. COMMAND_LIST rebuilds
 * the set from the active notifications. COMMAND_CLEAR_ALL cancels notifications by key and drops
 * them from the set. Reading the active notifications is allowed only while the connection flag,
 * set by the listener callbacks, is true and notification policy access is granted.
 */
package com.norvedor.booster.ui.fragments.optimizations.antispam

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import androidx.core.content.ContextCompat
import com.norvedor.booster.data.repository.AppItem

class AntispamService : NotificationListenerService() {

    companion object {
        /**
         * Lives in the companion, so it is shared across instances; everywhere in this class,
         * entries are matched by notification key rather than by object equality.
         */
        val setOfSBN = mutableSetOf<StatusBarNotification>()
        /**
         * Set by onListenerConnected and cleared by onListenerDisconnected; COMMAND_LIST reads
         * activeNotifications only while this flag is true.
         */
        var isConnectedToNotificationManager = false
        const val ACTION_ANTISPAM = "com.modes.action.anti_spam.request"
        const val COMMAND_CLEAR_ALL = "COMMAND_CLEAR_ALL"
        const val COMMAND_LIST = "COMMAND_LIST"
        const val ANTISPAM_COMMANDS_KEY = "ANTISPAM_COMMANDS_KEY"
        const val SPAM_TO_DELETE_KEY = "SPAM_TO_DELETE_KEY"
    }

    private lateinit var mCommandListener: NLCServiceReceiver

    override fun onCreate() {
        super.onCreate()
        mCommandListener = NLCServiceReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_ANTISPAM)
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering ACTION_ANTISPAM commands to this
        // receiver.
        ContextCompat.registerReceiver(
            this,
            mCommandListener,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onDestroy() {
        unregisterReceiver(mCommandListener)
        super.onDestroy()
    }

    /**
     * A non-clearable notification is not stored, but it still triggers a republish of the current
     * set.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        if (sbn.isClearable) {
            // Already known notifications are ignored without refreshing the list
            if (setOfSBN.any { it.key == sbn.key }) return
            setOfSBN.add(sbn)
        }
        // postValue hands the update to the main thread, so this call works whichever thread
        // delivers the callback.
        AntiSpamFragment.notificationList.postValue(mapSbnToApk(setOfSBN))
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        // The set is republished even when the removed key was not in it.
        setOfSBN.removeIf { it.key == sbn.key }
        AntiSpamFragment.notificationList.postValue(mapSbnToApk(setOfSBN))
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        isConnectedToNotificationManager = true
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        isConnectedToNotificationManager = false
    }

    inner class NLCServiceReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing or unknown command falls through and does nothing.
            when (intent.getStringExtra(ANTISPAM_COMMANDS_KEY)) {
                COMMAND_LIST -> {
                    // Because the set is cleared first, the fragment receives an empty list when
                    // access is not granted or the listener is disconnected.
                    setOfSBN.clear()
                    val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    if (notificationManager.isNotificationPolicyAccessGranted && isConnectedToNotificationManager) {
                        val activeNotifications = activeNotifications
                            .filter { notification -> notification.isClearable }
                            .filter { notification ->
                                !notification.packageName.contains(applicationContext.packageName)
                            }
                        setOfSBN.addAll(activeNotifications)
                    }
                    // The value is assigned directly because a receiver registered without a
                    // handler runs onReceive on the main thread.
                    AntiSpamFragment.notificationList.value = mapSbnToApk(setOfSBN)
                }
                COMMAND_CLEAR_ALL -> {
                    val listOfApp = intent.getStringArrayExtra(SPAM_TO_DELETE_KEY)
                    cancelNotifications(listOfApp)
                    // The set is pruned locally so the published list shrinks at once, without
                    // waiting for onNotificationRemoved.
                    listOfApp?.forEach { key -> setOfSBN.removeIf { key == it.key } }
                    AntiSpamFragment.notificationList.value = mapSbnToApk(setOfSBN)
                }
            }
        }
    }

    /**
     * The filters are repeated here so entries added by onNotificationPosted also lose the
     * own-package exclusion. Each notification becomes one checked AppItem keyed by its
     * notification key. For example, two notifications from one app give two rows with the same
     * label and icon.
     */
    private fun mapSbnToApk(list: Set<StatusBarNotification>): List<AppItem> {
        return list.filter { it.isClearable }
            .filter { !it.packageName.contains(applicationContext.packageName) }
            .map { notification ->
                val pn: String = notification.packageName
                val info = try {
                    packageManager.getApplicationInfo(pn, 0)
                } catch (e: Exception) {
                    // Any unresolvable package empties the whole result
                    return emptyList()
                }
                AppItem(
                    label = packageManager.getApplicationLabel(info).toString(),
                    bundleId = notification.key,
                    icon = packageManager.getApplicationIcon(info),
                    0L,
                    isChecked = true
                )
            }

    }

}
