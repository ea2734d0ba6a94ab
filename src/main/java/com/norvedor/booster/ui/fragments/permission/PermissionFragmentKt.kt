@file:JvmName("PermissionFragmentKt")

package com.norvedor.booster.ui.fragments.permission

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Build

/**
 * Computed once when this file's class loads: below API 30 WRITE_EXTERNAL_STORAGE, on API 30–32
 * READ_EXTERNAL_STORAGE, and from 33 the three media permissions.
 */
val permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) arrayOf(
    WRITE_EXTERNAL_STORAGE
)
else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) arrayOf(
    READ_EXTERNAL_STORAGE
) else arrayOf(
    READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, READ_MEDIA_AUDIO
)
