/*
 * Holds one image's path, size, times, MediaStore URI and selection flag, along with the top-level
 * column list that DuplicateVM uses for its MediaStore query.
 */
package com.norvedor.booster.ui.fragments.optimizations.duplicate

import android.net.Uri
import android.provider.MediaStore

data class PhotoModel(
    var absolutePath: String,
    var size: Int = 0,
    var timeInString: String = "",
    var timeInSeconds: Long = 0,
    var title: String = "",
    var resImg: Int = 0,
    var isSelected: Boolean = false,
    var uri: Uri = Uri.EMPTY
)

/**
 * getDoubleImages reads DATA, SIZE, _ID and DATE_MODIFIED from these columns by name.
 */
var projection = arrayOf(
    MediaStore.MediaColumns.DATA,
    MediaStore.Images.Media.SIZE,
    MediaStore.Images.ImageColumns.DATE_ADDED,
    MediaStore.Images.ImageColumns.DATE_MODIFIED,
    MediaStore.Images.Media._ID,
    MediaStore.Images.Media.WIDTH,
)
