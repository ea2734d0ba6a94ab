package com.norvedor.booster.utils

import android.app.NotificationManager
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.norvedor.booster.data.enums.BaseEv

/**
 * Only logs analytics for the push code and cancels one notification; nothing navigates here.
 */
fun detectPushAndNavigate(activity: AppCompatActivity) {
    if (activity.intent.hasExtra("PUSH_CODE_KEY")) {
        // The -1 default matches no branch, so nothing is logged for it.
        val pushCode = activity.intent.getIntExtra("PUSH_CODE_KEY", -1)

        // Unknown codes log nothing. Codes 10231 to 10335 also log the shared B_CLICK_PUSH event;
        // the 1013x panel codes do not.
        when (pushCode) {
            10131 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PANEL_1_BTN.name)
            }

            10132 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PANEL_2_BTN.name)
            }

            10133 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PANEL_3_BTN.name)
            }

            10134 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PANEL_4_BTN.name)
            }

            10231 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_BOOST.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            10232 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_BATTERY.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            10233 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_CPU.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            10234 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_JUNK.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            10331 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_LOW_BATTERY.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            10332 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_CHARGE_START.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            10333 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_CHARGE_STOP.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            10334 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_APP_INSTALL.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }

            10335 -> {
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH_APP_UNINSTALL.name)
                Logger.logToFirebase(BaseEv.B_CLICK_PUSH.name)
            }
        }

        val notificationManager =
            activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 10137 is always cancelled when the extra is present, whatever code arrived.
        notificationManager.cancel(10137)
    }
}
