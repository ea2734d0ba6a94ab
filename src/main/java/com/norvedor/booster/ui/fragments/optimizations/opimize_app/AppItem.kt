/*
 * Holds one app's display data and size, plus a mutable selection flag.
 */
package com.norvedor.booster.ui.fragments.optimizations.opimize_app

import android.graphics.drawable.Drawable

data class AppItem(
    val label: String,
    val bundleId: String,
    val icon: Drawable,
    val size: Long,
    var isChecked: Boolean = false
)
