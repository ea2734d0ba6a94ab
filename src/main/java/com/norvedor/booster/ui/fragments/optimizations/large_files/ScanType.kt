/*
 * File categories; ScanFilesAdapter maps each to its fallback icon.
 */
package com.norvedor.booster.ui.fragments.optimizations.large_files

enum class ScanType {
    IMG, VID, AUD, FIL
}
