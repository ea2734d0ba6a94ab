/*
 * Posts a regular reminder push when the user unlocks the device. A pending id in NEED_BE_RESTORED
 * takes precedence and is used only once. Otherwise a random push from MunData.pushReg is sent,
 * but only when the time since the last regular push exceeds an interval. That interval grows the
 * more recently MunOptChecker reports an optimization.
 */
package com.norvedor.booster.pushmessaging.mun_broadcast_listeners

import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvedor.booster.pushmessaging.MunPushCreator
import com.norvedor.booster.pushmessaging.helpers.MunOptChecker
import com.norvedor.booster.pushmessaging.models.MC_10231_BOOST
import com.norvedor.booster.pushmessaging.models.MC_10235_AUTO_BOOST
import com.norvedor.booster.pushmessaging.models.MunData
import com.norvedor.booster.pushmessaging.models.MunPush
import com.norvedor.booster.pushmessaging.models.hours
import com.norvedor.booster.pushmessaging.models.mins
import com.norvedor.booster.pushmessaging.models.secs
import kotlin.random.Random

class MunUnlockListener : BroadcastReceiver() {

    companion object {
        /**
         * The default lies outside the regular id range, so it means nothing is waiting to be
         * restored.
         */
        const val NEED_BE_RESTORED_DEFAULT = -1200
        var NEED_BE_RESTORED = NEED_BE_RESTORED_DEFAULT
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_USER_PRESENT) return
        val keyguardManager = (context.getSystemService(Context.KEYGUARD_SERVICE)) as KeyguardManager
        // Returns early if the keyguard still reports locked after ACTION_USER_PRESENT.
        if (keyguardManager.isKeyguardLocked) return
        // until excludes 10235, so only the four pushReg ids match and first always finds one; the
        // restored push is marked as sent and the flag reset so it shows once.
        if (NEED_BE_RESTORED in MC_10231_BOOST until MC_10235_AUTO_BOOST) {
            val pushRegArray = MunData.pushReg.toList()
            val restoringPush = pushRegArray.first { it.id == NEED_BE_RESTORED}
            MunPushCreator.create(context,restoringPush)
            MunPushCreator.markRegPushSending(context)
            NEED_BE_RESTORED = NEED_BE_RESTORED_DEFAULT
            return
        }
        val lastOptTime : Long = MunOptChecker.checkLastOptTime(context)
        val interval : Long = intervalDependOnOptTime(lastOptTime)
        val pushSent : Long = MunPushCreator.getRegPushSent(context)
        // For example, a last push 3 hours ago against a 120-minute interval passes the check and
        // sends a push.
        val doInterval : Long = System.currentTimeMillis() - pushSent
        if (doInterval > interval) {
            // The upper bound is exclusive, giving 0 to 3, one index per pushReg entry.
            val counter : Int = Random.nextInt(0,4)
            val pushes : Array<MunPush> = MunData.pushReg
            MunPushCreator.create(context, pushes[counter])
            MunPushCreator.markRegPushSending(context)
        }
    }

    // The more recent the last optimization, the longer the pause before the next reminder.
    private fun intervalDependOnOptTime(lTime : Long) : Long {
        println(this.toString().hashCode().toString())
        val doIt = System.currentTimeMillis() - lTime
        // Boundaries are inclusive and the first match wins, so exactly 2 hours returns 9 hours.
        // Times under 1 second, over 12 hours or in the future fall to 120 minutes; for example, 3
        // hours since optimizing gives 7 hours.
        return when {
            doIt <= 2.hours && 1.secs <= doIt -> 9.hours
            doIt <= 6.hours && 2.hours <= doIt -> 7.hours
            doIt <= 12.hours && 6.hours <= doIt -> 5.hours
            else -> 120.mins
        }
    }
}
