package com.norvedor.booster.pushmessaging.models

const val MC_10231_BOOST = 10231

const val MC_10232_BAT = 10232

const val MC_10233_CPU = 10233

const val MC_10234_JUNK = 10234

/**
 * No push uses this id. It is the exclusive upper bound of the regular push ids checked in
 * MunUnlockListener.
 */
const val MC_10235_AUTO_BOOST = 10235

const val MC_10331_LOW_BAT = 10331

const val MC_10332_CH_START = 10332

const val MC_10333_CH_STOP = 10333

const val MC_10334_APP_I = 10334

const val MC_10335_APP_U = 10335

/**
 * Durations are in milliseconds, so 2.hours = 7200000.
 */
val Int.secs : Long
    get() = this * 1000L

val Int.mins : Long
    get() = this.secs * 60L

val Int.hours : Long
    get() = this.mins * 60L
