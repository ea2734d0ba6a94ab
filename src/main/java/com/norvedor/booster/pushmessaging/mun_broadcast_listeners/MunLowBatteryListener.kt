/*
 * Posts the low-battery push when the charge drops from 28 to 27 percent inside
 * MunConstants.PUSH_RECEIVING_TIME. It does so at most four times, and the count resets once the
 * hour falls outside that range.
 */
package com.norvedor.booster.pushmessaging.mun_broadcast_listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.norvedor.booster.pushmessaging.MunConstants
import com.norvedor.booster.pushmessaging.MunPushCreator
import com.norvedor.booster.pushmessaging.models.MunData
import java.util.Calendar

class MunLowBatteryListener : BroadcastReceiver() {
    /**
     * Both live on this receiver instance, so they persist between broadcasts only while the same
     * instance handles them.
     */
    private var per28reachedTimes = 0
    private var perPrev = 0

    override fun onReceive(context: Context?, intent:Intent?) {
        if (context == null) return
        if (intent == null) return
        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        if (currentHour !in MunConstants.PUSH_RECEIVING_TIME) {
            per28reachedTimes = 0
            return
        }
        val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE,4000)
        // Integer division truncates: level 55 of scale 200 gives 27; if both extras are missing,
        // 3000 * 100 / 4000 gives 75.
        val percentage: Int = (intent.getIntExtra(BatteryManager.EXTRA_LEVEL,3000) * 100) / scale
        val percent28reached = perPrev == 28 && percentage == 27
        if (percent28reached) per28reachedTimes++
        perPrev = percentage
        if (percent28reached && per28reachedTimes <= 4) MunPushCreator.create(context, MunData.pushTrig[0])
    }

}
