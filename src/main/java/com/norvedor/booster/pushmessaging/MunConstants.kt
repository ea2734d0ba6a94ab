/*
 * Collects the fixed notification ids, channel identifiers, preference keys and timing values used
 * by the push code.
 */
package com.norvedor.booster.pushmessaging

object MunConstants {

    /**
     * Notification ids must stay distinct. MUN_PUSH_ID is used for every push, so each new push
     * replaces the one shown before it.
     */
    const val BUTTON_1_PANEL_ID = 10131
    const val BUTTON_2_PANEL_ID = 10132
    const val MUN_PUSH_ID = 10137
    const val BUTTON_3_PANEL_ID = 10133
    const val BUTTON_4_PANEL_ID = 10134



    const val MUN_PANEL_NOTIFICATION_ID = 10130
    const val MUN_GROUP_KEY = "MUN_GROUP_KEY_$MUN_PANEL_NOTIFICATION_ID"

    /**
     * MunPushCreator also passes this as the channel's visible name.
     */
    const val MUN_CHANNEL_PUSH_ID = "Mun Channel Push Notification Identifier"
    const val MUN_CHANNEL_PUSH_DESCRIPTION = "Mun Channel Push Notifications 1"
    const val MUN_CHANNEL_FS_ID = "Mun Channel FS Notification Identifier"
    const val MUN_CHANNEL_FS_DESCRIPTION = "Channel for foreground service panel 1"

    const val PUSH_PREF_KEY = "PUSH_PREF_KEY"
    const val REG_PUSH_LAST_TIME_KEY = "REG_PUSH_LAST_TIME_KEY"
    const val PUSH_CODE_KEY = "PUSH_CODE_KEY"
    const val FREQ_PUSH_TIME_KEY = "FREQ_PUSH_TIME_KEY"

    /**
     * The range is inclusive, so both 9 and 21 are members.
     */
    val PUSH_RECEIVING_TIME = 9..21
    const val TIME_LIMIT_FREQ_PUSH = 1500000L // 25 min
    const val TIME_TO_RELOAD_MUN = 300000L // 5 min
}
