/*
 * Builds the PendingIntents used by pushes and the service panel. clickTarget and emptyTarget open
 * MainActivity with the push code. cancelTarget broadcasts to MunCancelReceiver, which removes the
 * MUN_PUSH_ID notification. ghostTarget sends a broadcast restricted to this app's package.
 */
package com.norvedor.booster.pushmessaging.helpers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvedor.booster.MainActivity
import com.norvedor.booster.pushmessaging.MunConstants.MUN_PUSH_ID
import com.norvedor.booster.pushmessaging.MunConstants.PUSH_CODE_KEY

/**
 * Opens MainActivity with the push code, where detectPushAndNavigate logs it and cancels the push.
 * The code is also the request code, so every code gets its own PendingIntent.
 */
fun clickTarget(context: Context, code: Int): PendingIntent = PendingIntent.getActivity(
    context, code,
    Intent(context, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .putExtra(PUSH_CODE_KEY, code),
    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
)

/**
 * A tap on the push body opens the app as the button does.
 */
fun emptyTarget(context: Context, code: Int): PendingIntent = clickTarget(context, code)

/**
 * Closes the push without opening the app.
 */
fun cancelTarget(context: Context): PendingIntent = PendingIntent.getBroadcast(
    context, MUN_PUSH_ID,
    Intent(context, MunCancelReceiver::class.java),
    PendingIntent.FLAG_IMMUTABLE
)

/**
 * The full-screen intent: a broadcast nobody handles, so the push pops up without opening anything.
 */
fun ghostTarget(context: Context, code: Int): PendingIntent = PendingIntent.getBroadcast(
    context, code,
    Intent("MUN_GHOST_TARGET").setPackage(context.packageName),
    PendingIntent.FLAG_IMMUTABLE
)

/**
 * The cancel broadcast built by cancelTarget targets this class explicitly.
 */
class MunCancelReceiver : BroadcastReceiver() {
    // Only the notification with MUN_PUSH_ID is removed, so a push must be posted with that ID for
    // this to close it.
    override fun onReceive(context: Context, intent: Intent) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(MUN_PUSH_ID)
    }
}
