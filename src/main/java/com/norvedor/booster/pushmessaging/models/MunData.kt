/*
 * Defines the push ids, millisecond helpers and the two fixed push catalogs that the listeners
 * pick from. Regular pushes in pushReg are chosen at random or by id when the screen is unlocked.
 * Triggered pushes in pushTrig are read by array index from the battery and package listeners, so
 * the position of each entry matters.
 */
package com.norvedor.booster.pushmessaging.models

import com.norvedor.booster.R

const val MC_10231_BOOST = 10231

const val MC_10232_BAT = 10232

const val MC_10233_CPU = 10233

const val MC_10234_JUNK = 10234

const val MC_10235_AUTO_BOOST = 10235

const val MC_10331_LOW_BAT = 10331

const val MC_10332_CH_START = 10332

const val MC_10333_CH_STOP = 10333

const val MC_10334_APP_I = 10334

const val MC_10335_APP_U = 10335

/**
 * Converts a count to milliseconds as a Long; multiplying by 1000L widens before the product, so
 * 2.hours gives 7,200,000 without Int overflow.
 */
val Int.secs : Long
    get() = this * 1000L

val Int.mins : Long
    get() = this.secs * 60L

val Int.hours : Long
    get() = this.mins * 60L

object MunData {
    /**
     * Holds exactly the four ids 10231 to 10234; the unlock listener indexes it with a random 0 to
     * 3 and also finds entries by id, so both rely on this size and these ids.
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
     * Read by position: index 0 for low battery, 3 for installs and 4 for removals, so reordering
     * changes which push each listener shows.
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
