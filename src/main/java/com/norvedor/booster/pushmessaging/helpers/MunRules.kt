/*
 * Gates reminder pushes with three checks: allowed hours together with the notification
 * permission, a minimum interval for frequent pushes, and the time of the last optimization. Both
 * timestamps live in one private SharedPreferences file. Call isFreqPushAllowed before a frequent
 * push and freqPushSent after showing it; the interval is measured from that stored time.
 */
package com.norvedor.booster.pushmessaging.helpers

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.norvedor.booster.pushmessaging.MunConstants.FREQ_PUSH_TIME_KEY
import com.norvedor.booster.pushmessaging.MunConstants.PUSH_PREF_KEY
import com.norvedor.booster.pushmessaging.MunConstants.PUSH_RECEIVING_TIME
import com.norvedor.booster.pushmessaging.MunConstants.TIME_LIMIT_FREQ_PUSH
import java.util.Calendar

/**
 * No push is shown outside the receiving hours or while notifications are not allowed.
 */
fun isPushRestricted(context: Context): Boolean =
    Calendar.getInstance().get(Calendar.HOUR_OF_DAY) !in PUSH_RECEIVING_TIME ||
        !NotificationManagerCompat.from(context).areNotificationsEnabled()

/**
 * Frequent pushes (app installs) are at least TIME_LIMIT_FREQ_PUSH apart.
 */
fun isFreqPushAllowed(context: Context): Boolean =
    System.currentTimeMillis() - pushPrefs(context).getLong(FREQ_PUSH_TIME_KEY, 0) > TIME_LIMIT_FREQ_PUSH

/**
 * This starts the interval. With no call yet, the stored default of 0 makes the gap huge, so the
 * first frequent push is always allowed. After a call at time t, the next push is allowed once the
 * gap is strictly greater than TIME_LIMIT_FREQ_PUSH.
 */
fun freqPushSent(context: Context) =
    pushPrefs(context).edit().putLong(FREQ_PUSH_TIME_KEY, System.currentTimeMillis()).apply()

/**
 * The push timing and the optimization timestamp share this file under different keys.
 */
internal fun pushPrefs(context: Context) = context.getSharedPreferences(PUSH_PREF_KEY, Context.MODE_PRIVATE)

/**
 * The time of the last optimization in milliseconds; 0 when there was none.
 */
object MunOptChecker {
    private const val LAST_OPT_TIME_KEY = "LAST_OPT_TIME_KEY"

    fun setLastOptTime(context: Context) =
        pushPrefs(context).edit().putLong(LAST_OPT_TIME_KEY, System.currentTimeMillis()).apply()

    // apply() updates the in-memory preferences at once, so a read right after setLastOptTime
    // already sees the new time.
    fun checkLastOptTime(context: Context): Long = pushPrefs(context).getLong(LAST_OPT_TIME_KEY, 0)
}
