package com.norvedor.booster.pushmessaging.models

import com.norvedor.booster.R

object MunData {
    /**
     * Regular pushes. MunUnlockListener picks one by random index 0..3 and also finds them by id,
     * so the order and the count of four matter.
     */
    val pushReg : Array<MunPush> = arrayOf(
        MunPush(
            MC_10231_BOOST,
            R.drawable.ic_phone_booster,
            R.string.push_r1_title,
            R.string.push_r1_btn
        ),
        MunPush(
            MC_10232_BAT,
            R.drawable.ic_battery_saver,
            R.string.push_r2_title,
            R.string.push_r2_btn
        ),
        MunPush(
            MC_10233_CPU,
            R.drawable.ic_cpu_cooler,
            R.string.push_r3_title,
            R.string.push_r3_btn
        ),
        MunPush(
            MC_10234_JUNK,
            R.drawable.ic_junk_cleaner,
            R.string.push_r4_title,
            R.string.push_r4_btn
        )
    )

    /**
     * Trigger pushes, read by fixed index: 0 is low battery, 3 is install, 4 is removal.
     * Reordering changes which push each listener sends.
     */
    val pushTrig : Array<MunPush> = arrayOf(
        MunPush(
            MC_10331_LOW_BAT,
            R.drawable.ic_battery_saver,
            R.string.push_t1_title,
            R.string.push_t1_btn
        ),
        MunPush(
            MC_10332_CH_START,
            R.drawable.ic_battery_saver,
            R.string.push_t2_title,
            R.string.push_t2_btn
        ),
        MunPush(
            MC_10333_CH_STOP,
            R.drawable.ic_battery_saver,
            R.string.push_t3_title,
            R.string.push_t3_btn
        ),
        MunPush(
            MC_10334_APP_I,
            R.drawable.ic_junk_cleaner,
            R.string.push_t4_title,
            R.string.push_t4_btn
        ),
        MunPush(
            MC_10335_APP_U,
            R.drawable.ic_junk_cleaner,
            R.string.push_t5_title,
            R.string.push_t5_btn
        )
    )
}
