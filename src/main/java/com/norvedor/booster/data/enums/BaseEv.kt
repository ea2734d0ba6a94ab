/*
 * Declares a flat set of event constants with no fields or methods. They are grouped into
 * first-use milestones, push notifications received and tapped, panel button taps, feature screens
 * opened, and optimizations finished. Each push kind appears once under receive and once under
 * tap, so adding a kind means adding both entries to keep that pairing. Code using these can rely
 * only on the constant itself, its name or its ordinal, so renaming or reordering entries changes
 * those values for anything that stores or compares them.
 */
package com.norvedor.booster.data.enums

enum class BaseEv {
    B_FO_DONE,                   // first opt done
    B_FIRST_ON_MAIN_SCREEN,      // first time when user opens main screen
    B_FIRST_SESSION_WAS_ON_RESULT_,  // first session on_result screen
    B_WAS_ON_RESULT,             // was on result screen (any opt)


    //push
    B_GET_PUSH,


    /**
     * Receive events for specific push sources; B_GET_PUSH above is the counterpart that carries
     * no kind.
     */
    B_GET_PUSH_BOOST,            // get push from ram booster
    B_GET_PUSH_BATTERY,          // get push from battery optimization
    B_GET_PUSH_CPU,              // get push from cpu cooler
    B_GET_PUSH_JUNK,             // get push from junk cleaner
    B_GET_PUSH_CHARGE_START,     // get push on charge (notification)
    B_GET_PUSH_CHARGE_STOP,      // get push on stop charge (notification)
    B_GET_PUSH_LOW_BATTERY,      // get push on low battery
    B_GET_PUSH_APP_INSTALL,      // get push on app install
    B_GET_PUSH_APP_UNINSTALL,    // get push on app uninstall
    B_GET_PUSH_AUTO_BOOST,       // get push auto boost

    B_CLICK_PUSH,                // click on push (no matter which type)
    B_CLICK_PUSH_LATER,         // click on push (No later case)
    B_CLICK_PUSH_BOOST,          // click on push (boost)
    B_CLICK_PUSH_BATTERY,        // click on push (battery)
    B_CLICK_PUSH_CPU,            // click on push (cpu)
    B_CLICK_PUSH_JUNK,           // click on push (junk)
    B_CLICK_PUSH_CHARGE_START,   // click on push (charge start)
    B_CLICK_PUSH_CHARGE_STOP,    // click on push (charge stop)
    B_CLICK_PUSH_LOW_BATTERY,    // click on push (low battery)
    B_CLICK_PUSH_APP_INSTALL,    // click on push (app install)
    B_CLICK_PUSH_APP_UNINSTALL,  // click on push (app uninstall)
    B_CLICK_PUSH_AUTO_BOOST,     // click on push auto boost
    /**
     * Sits with the push events but has no kind suffix, unlike the receive and tap entries.
     */
    B_PUSH_CONVERTED,

    //panel
    B_CLICK_PANEL_1_BTN,         // click panel 1 button
    B_CLICK_PANEL_2_BTN,         // click panel 2 button
    B_CLICK_PANEL_3_BTN,         // click panel 3 button
    B_CLICK_PANEL_4_BTN,         // click panel 4 button

    //action done results
    B_USER_GO_LARGE_FILES,       // large file OPEN
    B_USER_GO_BATTERY_INFO,      // battery info OPEN
    B_USER_GO_WIFI_INFO,      // wifi OPEN
    B_USER_GO_CHARGE_HISTORY,      // charge history OPEN
    B_USER_GO_POWER_SAVING,      // power saving OPEN
    B_USER_GO_AUTOMATIC_CLEANER, // auto cleaner OPEN
    B_USER_GO_DOUBLE_PHOTO,      // double photo OPEN
    B_USER_GO_ANTIVIRUS,         // antivirus OPEN
    B_USER_GO_APK_DEL,         // apk delete OPEN
    B_USER_GO_NOTIFICATION,      // notification OPEN
    /**
     * The entries from here to B_USER_GO_JUNK_CLEANER cover the four base optimizations, which
     * match B_USER_DONE_RAM through B_USER_DONE_BAT below.
     */
    B_USER_GO_PHONE_BOOSTER,              // ram booster
    B_USER_GO_BATTERY_SAVER,              // battery saver
    B_USER_GO_CPU_COOLER,                 // CPU cooler
    B_USER_GO_JUNK_CLEANER,               // junk cleaner


    //base result
    B_USER_DONE_RAM,             // ram done
    B_USER_DONE_JUNK,            // junk done
    B_USER_DONE_CPU,             // CPU done
    B_USER_DONE_BAT,             // battery done

    /**
     * The DOP-prefixed entries record completion for the other features and are kept apart from
     * the four base results above.
     */
    B_USER_DONE_DOP_BAT_INFO,            // battery info done
    B_USER_DONE_DOP_POWER_SAVE,          // power save done
    B_USER_DONE_DOP_LARGE_FILES,         // large files done
    B_USER_DONE_DOP_ANTISPAM,            // antispam done
    B_USER_DONE_DOP_SIMILAR_PHOTOS,      // similar cleaner done
    B_USER_DONE_DOP_UNINSTALL_APP,       // uninstall even done
    B_USER_DONE_DOP_IMPROVE_APP,         // improve app done
    B_USER_DONE_DOP_NOTIF_CLEANER,       // notif cleaner done
    /**
     * This is the last entry, so appending a constant needs a comma added here; appending at the
     * end keeps existing ordinals unchanged.
     */
    B_USER_DONE_DOP_ANTIVIRUS            // antivirus done
}
