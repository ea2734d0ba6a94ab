/*
 * Defines one shared, mutable top-level list of the eleven optimization entries shown on the main
 * screen. Each entry pairs an Optimizations value with a localized title, an icon and two
 * booleans. The fourth argument is false for every entry. The fifth is true only for BIG_FILES and
 * DOUBLE_PHOTOS. Titles are read through MyApp.instance when the list is first initialized, so
 * that instance must already exist at first access, and a later locale change does not update
 * them.
 */
package com.norvedor.booster.ui.fragments.main

import com.norvedor.booster.MyApp
import com.norvedor.booster.R
import com.norvedor.booster.data.enums.Optimizations

/**
 * The order here is only the starting order. MainFragment overwrites isOptimized on each entry and
 * sorts this list in place, so changes persist across screens for as long as the process lives.
 */
val totalMainModelsArray = arrayListOf(
    MainOptimizationModel(
        Optimizations.BOOSTER,
        MyApp.instance.getString(R.string.phone_booster),
        R.drawable.ic_phone_booster,
        false,
        false
    ),

    MainOptimizationModel(
        Optimizations.GAME_BOOSTER,
        MyApp.instance.getString(R.string.game_booster),
        R.drawable.ic_app_improve,
        false,
        false
    ),

    MainOptimizationModel(
        Optimizations.BATTERY,
        MyApp.instance.getString(R.string.battery_saver),
        R.drawable.ic_battery_saver,
        false,
        false
    ),

    MainOptimizationModel(
        Optimizations.CPU,
        MyApp.instance.getString(R.string.cpu_cooler),
        R.drawable.ic_cpu_cooler,
        false,
        false
    ),

    MainOptimizationModel(
        Optimizations.JUNK,
        MyApp.instance.getString(R.string.junk_cleaner),
        R.drawable.ic_junk_cleaner,
        false,
        false
    ),

    MainOptimizationModel(
        Optimizations.BIG_FILES,
        MyApp.instance.getString(R.string.large_files),
        R.drawable.ic_large,
        false,
        true
    ),

    MainOptimizationModel(
        Optimizations.DOUBLE_PHOTOS,
        MyApp.instance.getString(R.string.double_photos),
        R.drawable.ic_photo,
        false,
        true
    ),

    MainOptimizationModel(
        Optimizations.DELETE_APPS,
        MyApp.instance.getString(R.string.uninstall_app),
        R.drawable.ic_install_app,
        false,
        false
    ),

    MainOptimizationModel(
        Optimizations.ANTIVIRUS,
        MyApp.instance.getString(R.string.antivirus),
        R.drawable.ic_virus_scanning,
        false,
        false
    ),

    MainOptimizationModel(
        Optimizations.IMPROVE_APP,
        MyApp.instance.getString(R.string.app_improve),
        R.drawable.ic_improve_app,
        false,
        false
    ),

    MainOptimizationModel(
        Optimizations.ANTISPAM,
        MyApp.instance.getString(R.string.notification_cleaner),
        R.drawable.ic_notification_cleaner,
        false,
        false
    )
)
