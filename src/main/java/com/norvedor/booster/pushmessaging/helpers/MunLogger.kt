/*
 * Turns a shown push's code into analytics events. Each known code maps to its own BaseEv, which
 * is logged first, followed by the shared B_GET_PUSH event. An unknown code logs neither.
 */
package com.norvedor.booster.pushmessaging.helpers

import com.norvedor.booster.data.enums.BaseEv
import com.norvedor.booster.pushmessaging.models.MC_10231_BOOST
import com.norvedor.booster.pushmessaging.models.MC_10232_BAT
import com.norvedor.booster.pushmessaging.models.MC_10233_CPU
import com.norvedor.booster.pushmessaging.models.MC_10234_JUNK
import com.norvedor.booster.pushmessaging.models.MC_10331_LOW_BAT
import com.norvedor.booster.pushmessaging.models.MC_10332_CH_START
import com.norvedor.booster.pushmessaging.models.MC_10333_CH_STOP
import com.norvedor.booster.pushmessaging.models.MC_10334_APP_I
import com.norvedor.booster.pushmessaging.models.MC_10335_APP_U
import com.norvedor.booster.utils.Logger

/**
 * Logs the event of a shown push, then the shared B_GET_PUSH; unknown codes log nothing.
 */
class MunLogger {
    fun logM(code: Int) {
        // The else branch returns from logM itself, so an unknown code never reaches either log
        // call.
        val event = when (code) {
            MC_10231_BOOST -> BaseEv.B_GET_PUSH_BOOST
            MC_10232_BAT -> BaseEv.B_GET_PUSH_BATTERY
            MC_10233_CPU -> BaseEv.B_GET_PUSH_CPU
            MC_10234_JUNK -> BaseEv.B_GET_PUSH_JUNK
            MC_10331_LOW_BAT -> BaseEv.B_GET_PUSH_LOW_BATTERY
            MC_10332_CH_START -> BaseEv.B_GET_PUSH_CHARGE_START
            MC_10333_CH_STOP -> BaseEv.B_GET_PUSH_CHARGE_STOP
            MC_10334_APP_I -> BaseEv.B_GET_PUSH_APP_INSTALL
            MC_10335_APP_U -> BaseEv.B_GET_PUSH_APP_UNINSTALL
            else -> return
        }
        Logger.logToFirebase(event.name)
        // The shared event is logged once for every known code, so its count equals the sum of the
        // per-type counts.
        Logger.logToFirebase(BaseEv.B_GET_PUSH.name)
    }
}
