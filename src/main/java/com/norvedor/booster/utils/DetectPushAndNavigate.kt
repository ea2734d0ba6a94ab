/*
 * Handles an activity that may have been opened from a notification or notification-panel button.
 * If its intent carries PUSH_CODE_KEY, the code is matched to an analytics event that Logger sends
 * to Firebase, and then the MUN_PUSH_ID notification is removed. Nothing here changes screens, so
 * the caller remains responsible for any navigation.
 */
package com.norvedor.booster.utils

import android.app.NotificationManager
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.norvedor.booster.data.enums.BaseEv
import com.norvedor.booster.pushmessaging.MunConstants.BUTTON_1_PANEL_ID
import com.norvedor.booster.pushmessaging.MunConstants.BUTTON_2_PANEL_ID
import com.norvedor.booster.pushmessaging.MunConstants.BUTTON_3_PANEL_ID
import com.norvedor.booster.pushmessaging.MunConstants.BUTTON_4_PANEL_ID
import com.norvedor.booster.pushmessaging.MunConstants.MUN_PUSH_ID
import com.norvedor.booster.pushmessaging.MunConstants.PUSH_CODE_KEY
import com.norvedor.booster.pushmessaging.models.MC_10231_BOOST
import com.norvedor.booster.pushmessaging.models.MC_10232_BAT
import com.norvedor.booster.pushmessaging.models.MC_10233_CPU
import com.norvedor.booster.pushmessaging.models.MC_10234_JUNK
import com.norvedor.booster.pushmessaging.models.MC_10331_LOW_BAT
import com.norvedor.booster.pushmessaging.models.MC_10332_CH_START
import com.norvedor.booster.pushmessaging.models.MC_10333_CH_STOP
import com.norvedor.booster.pushmessaging.models.MC_10334_APP_I
import com.norvedor.booster.pushmessaging.models.MC_10335_APP_U

/**
 * Takes the activity so that both its launch intent and its NotificationManager are available.
 */
fun detectPushAndNavigate(activity: AppCompatActivity) {
    // Intents without the key skip both the logging and the notification cancel.
    if (activity.intent.hasExtra(PUSH_CODE_KEY)) {
        // The -1 default is returned when the extra is missing or holds a non-int value. A code
        // that matches no branch logs nothing but still reaches the cancel below.
        val pushCode = activity.intent.getIntExtra(PUSH_CODE_KEY, -1)

        // When takes the first matching branch only, so each code sends either one panel event or
        // two push events.
        when (pushCode) {
            // Panel buttons log a single button-specific event.
            BUTTON_1_PANEL_ID -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PANEL_1_BTN.name)
            }

            BUTTON_2_PANEL_ID -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PANEL_2_BTN.name)
            }

            BUTTON_3_PANEL_ID -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PANEL_3_BTN.name)
            }

            BUTTON_4_PANEL_ID -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PANEL_4_BTN.name)
            }

            // Every push branch logs its topic event and then the shared B_CLICK_PUSH event, so
            // B_CLICK_PUSH counts taps on all of these push types together.
            MC_10231_BOOST -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_BOOST.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            MC_10232_BAT -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_BATTERY.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            MC_10233_CPU -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_CPU.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            MC_10234_JUNK -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_JUNK.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            MC_10331_LOW_BAT -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_LOW_BATTERY.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            MC_10332_CH_START -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_CHARGE_START.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            MC_10333_CH_STOP -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_CHARGE_STOP.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            MC_10334_APP_I -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_APP_INSTALL.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            MC_10335_APP_U -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_APP_UNINSTALL.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }
        }

        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // MUN_PUSH_ID is always cancelled when the extra is present, whatever code arrived.
        notificationManager.cancel(MUN_PUSH_ID)
    }
}
