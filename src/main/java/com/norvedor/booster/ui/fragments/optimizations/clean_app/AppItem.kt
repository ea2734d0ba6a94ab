/*
 * One app's row data; only isChecked changes, toggled in place when selected.
 */
package com.norvedor.booster.ui.fragments.optimizations.clean_app

import android.graphics.drawable.Drawable

data class AppItem constructor(
    val label: String,
    val bundleId: String,
    val icon: Drawable,
    val size: Long,
    var isChecked: Boolean = false
)
