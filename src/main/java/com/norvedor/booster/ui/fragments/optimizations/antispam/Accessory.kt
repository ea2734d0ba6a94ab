/*
 * Posts a short-lived heads-up notification that shows the user a hint to turn the app on in a
 * settings screen. sendSettingsPush registers a high-importance channel, fills a custom heads-up
 * layout with the formatted hint and posts it under one fixed id, so posting again replaces the
 * earlier one. getPendForCancel supplies the full-screen intent, which is a broadcast carrying
 * only a cancel action.
 */
package com.norvedor.booster.ui.fragments.optimizations.antispam

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.norvedor.booster.R

const val SETTINGS_PUSH_ID = 1026102022
const val SETTINGS_PUSH_CHANNEL_ID = "CleanerMainFS_id_704202201"
const val SETTINGS_PUSH_CHANNEL_NAME = "Cleaner's Main Foreground Service Channel"

fun sendSettingsPush(context: Context){
    val notifyMgr = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val channel = NotificationChannel(SETTINGS_PUSH_CHANNEL_ID, SETTINGS_PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
    channel.description = "Channel for notifications"
    // Calling createNotificationChannel again with the same id updates the existing channel
    // instead of adding a second one, so every push can safely repeat this call.
    notifyMgr.createNotificationChannel(channel)

    val customView = RemoteViews(context.packageName, R.layout.push_settings_helper)
    val desc = context.getString(R.string.find_up_and_turn_it_on, context.getString(R.string.app_name))

    customView.setTextViewText(R.id.tvFind, desc)

    val notificationBuilder = NotificationCompat.Builder(context, SETTINGS_PUSH_CHANNEL_ID)
        .setSmallIcon(android.R.color.transparent)
        .setColor(context.getColor(R.color.black))
        .setDefaults(Notification.DEFAULT_ALL)
        .setPriority(Notification.PRIORITY_HIGH)
        .setFullScreenIntent(getPendForCancel(context), true)
        .setAutoCancel(true)
        .setGroup("MGR-group")
        .setTimeoutAfter(5000L)
        .setCustomHeadsUpContentView(customView)

    notifyMgr.notify(SETTINGS_PUSH_ID, notificationBuilder.build())
}

/**
 * Builds an implicit broadcast that has only an action set; with request code 0 and
 * FLAG_IMMUTABLE, the same PendingIntent is handed back on each call.
 */
private fun getPendForCancel(context: Context): PendingIntent {
    val intentCancel = Intent()
    intentCancel.apply {
        action = "CANCEL_SETTINGS_HELPER"
    }
    return PendingIntent.getBroadcast(
        context, 0, intentCancel,
        PendingIntent.FLAG_IMMUTABLE
    )
}
