/*
 * Runs as a foreground service whose ongoing notification is a four-button RemoteViews panel. Each
 * button opens MainActivity with its own code through clickTarget. From onCreate to onDestroy the
 * service holds three broadcast receivers, for unlock, battery changes and package add/remove, and
 * registers and unregisters them as a matched set. On start it also refreshes companionAppList on
 * a background thread, so an app's label is still known after the app is removed.
 */
package com.norvedor.booster.pushmessaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.norvedor.booster.R
import com.norvedor.booster.pushmessaging.MunConstants.BUTTON_1_PANEL_ID
import com.norvedor.booster.pushmessaging.MunConstants.BUTTON_2_PANEL_ID
import com.norvedor.booster.pushmessaging.MunConstants.BUTTON_3_PANEL_ID
import com.norvedor.booster.pushmessaging.MunConstants.BUTTON_4_PANEL_ID
import com.norvedor.booster.pushmessaging.MunConstants.MUN_CHANNEL_FS_DESCRIPTION
import com.norvedor.booster.pushmessaging.MunConstants.MUN_CHANNEL_FS_ID
import com.norvedor.booster.pushmessaging.MunConstants.MUN_PANEL_NOTIFICATION_ID
import com.norvedor.booster.pushmessaging.helpers.clickTarget
import com.norvedor.booster.pushmessaging.models.AppUidName
import com.norvedor.booster.pushmessaging.mun_broadcast_listeners.MunAppInstDelListener
import com.norvedor.booster.pushmessaging.mun_broadcast_listeners.MunLowBatteryListener
import com.norvedor.booster.pushmessaging.mun_broadcast_listeners.MunUnlockListener
import kotlin.concurrent.thread

/**
 * Foreground service that shows the four-button panel and, while it runs, listens for the
 * broadcasts that trigger reminder pushes.
 */
class MunService : Service() {

    /**
     * The receivers are created with the service, so the same instances are registered in onCreate
     * and unregistered in onDestroy.
     */
    private val unlockListener = MunUnlockListener()
    private val lowBatteryListener = MunLowBatteryListener()
    private val appInstDelListener = MunAppInstDelListener()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // startForeground is called first, before receivers are registered or the app list is
        // read, so the service is in the foreground from the start of onCreate.
        startForeground(MUN_PANEL_NOTIFICATION_ID, createPanel())

        registerReceiver(unlockListener, IntentFilter(Intent.ACTION_USER_PRESENT))
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so this registration also delivers the
        // current battery state at once.
        registerReceiver(lowBatteryListener, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // Package broadcasts carry a package: data URI and match only a filter that declares the
        // "package" scheme.
        registerReceiver(appInstDelListener, IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)
            addDataScheme("package")
        })
        // Refreshes the list on each service start; until the thread finishes, readers see the
        // previous list, or an empty one on first start.
        getAppsAsync(this)
    }

    override fun onDestroy() {
        // All three receivers are unregistered before super.onDestroy, mirroring the registrations
        // in onCreate.
        unregisterReceiver(unlockListener)
        unregisterReceiver(lowBatteryListener)
        unregisterReceiver(appInstDelListener)
        super.onDestroy()
    }

    private fun createPanel() = run {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists with the same ID does not create a duplicate, so
        // this is harmless on every start.
        manager.createNotificationChannel(
            NotificationChannel(MUN_CHANNEL_FS_ID, MUN_CHANNEL_FS_DESCRIPTION, NotificationManager.IMPORTANCE_LOW)
        )

        // Each button gets its own code, and clickTarget uses that code as the request code, so
        // the four PendingIntents stay distinct.
        val panel = RemoteViews(packageName, R.layout.mun_panel_layout)
        panel.setOnClickPendingIntent(R.id.panel_btn_1, clickTarget(this, BUTTON_1_PANEL_ID))
        panel.setOnClickPendingIntent(R.id.panel_btn_2, clickTarget(this, BUTTON_2_PANEL_ID))
        panel.setOnClickPendingIntent(R.id.panel_btn_3, clickTarget(this, BUTTON_3_PANEL_ID))
        panel.setOnClickPendingIntent(R.id.panel_btn_4, clickTarget(this, BUTTON_4_PANEL_ID))

        // Ongoing keeps the panel from being swiped away while the service is in the foreground.
        NotificationCompat.Builder(this, MUN_CHANNEL_FS_ID)
            .setSmallIcon(android.R.color.transparent)
            .setOngoing(true)
            .setCustomContentView(panel)
            .build()
    }

    companion object {
        /**
         * Uid and label of every installed app, kept so that a removed app's label can still be shown.
         */
        @Volatile
        var companionAppList: List<AppUidName> = emptyList()

        fun getAppsAsync(context: Context) {
            // The whole list is built on the new thread and published by one assignment to the
            // @Volatile field, so readers see either the old list or the complete new one.
            thread {
                val pm = context.packageManager
                // getInstalledApplications(0) yields ApplicationInfo entries; each is reduced to
                // its uid and its label as a String.
                companionAppList = pm.getInstalledApplications(0)
                    .map { AppUidName(it.uid, pm.getApplicationLabel(it).toString()) }
            }
        }
    }
}
