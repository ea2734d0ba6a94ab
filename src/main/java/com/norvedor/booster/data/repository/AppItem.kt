/*
 * Describes one app entry; isChecked is the only mutable field and starts as false.
 */
package com.norvedor.booster.data.repository

import android.graphics.drawable.Drawable

data class AppItem(
    val label: String,
    val bundleId: String,
    val icon: Drawable,
    val size: Long,
    var isChecked: Boolean = false
)
