/*
 * One scanned file; isSelected is mutable and starts false.
 */
package com.norvedor.booster.ui.fragments.optimizations.large_files

import android.net.Uri

data class ScanItem(
    val uri: Uri?,
    val name: String,
    val size: Long,
    val type: ScanType,
    var isSelected: Boolean = false,
)
