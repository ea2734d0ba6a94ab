/*
 * Finds files on shared storage at or above a size threshold and deletes the ones chosen.
 * queryFiles starts one background scan and caches its Deferred, so every caller shares the same
 * result. The scan fills one shared list, either from MediaStore queries on Android 11 and later
 * or by walking external storage on older versions, then sorts it largest first. On Android 11 and
 * later, deletion goes through a system confirmation, so the fragment must handle REQUEST_CODE;
 * older versions delete the files directly.
 */
package com.norvedor.booster.ui.fragments.optimizations.large_files

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.norvedor.booster.utils.Utils
import java.io.File
import java.net.URLConnection
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class ScanViewModel(private val contentResolver: ContentResolver) : ViewModel() {
    companion object {
        /**
         * Size threshold in bytes. Both scan paths keep a file whose size equals it and skip
         * smaller ones.
         */
        const val MINIMUM_FILE_SIZE = 108003328
        const val REQUEST_CODE = 14356
    }

    /**
     * Stays set after completion, so later calls get the first scan's result and never rescan.
     */
    private var largeFiles: Deferred<List<ScanItem>>? = null
    /**
     * Shared buffer that scan clears, fills and then returns as the result list itself.
     */
    private val files = mutableListOf<ScanItem>()
    private val projection =
        arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE)

    fun queryFiles(): Deferred<List<ScanItem>> {
        largeFiles?.let { return it }
        return viewModelScope.async(Dispatchers.IO) { scan() }.apply { largeFiles = this }
    }

    // Polls up to 80 times, 70 ms apart, until the interstitial ad is ready.
    fun queryAds(): Deferred<Unit> {
        return viewModelScope.async(Dispatchers.IO) {
            // In the worst case it waits about 80 × 70 = 5600 ms and then completes anyway,
            // whether or not an ad is ready.
            for (i in 0..<80) {
                if (Utils.isInterReady()) break
                delay(70)
            }
        }
    }

    fun delete(fragment: Fragment, list: List<ScanItem>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) deleteAfterR(fragment, list)
        else deleteBeforeR(list)
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun deleteAfterR(fragment: Fragment, list: List<ScanItem>) {
        val collection = list.map { it.uri }
        // With an empty list no request is shown, so the fragment gets no result callback.
        if (collection.isNotEmpty()) {
            val intent = MediaStore.createDeleteRequest(contentResolver, collection)
            // The system deletes the files only after the user confirms. The outcome arrives in
            // the fragment's result callback tagged with REQUEST_CODE.
            fragment.startIntentSenderForResult(intent.intentSender, REQUEST_CODE, null, 0, 0, 0, null)
        }
    }

    private fun deleteBeforeR(list: List<ScanItem>) {
        // This expects the file URIs built by recursiveScan, whose path is the filesystem path.
        // Failed deletes are not reported.
        list.mapNotNull { it.uri?.path }.forEach { File(it).delete() }
    }

    private fun scan(): List<ScanItem> {
        files.clear()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            scanAfterR(ScanType.IMG)
            scanAfterR(ScanType.AUD)
            scanAfterR(ScanType.VID)
        } else scanBeforeR()
        // Largest files first.
        if (files.size > 1) files.sortByDescending { it.size }
        return files
    }

    private fun scanBeforeR() {
        recursiveScan(Environment.getExternalStorageDirectory())
    }

    private fun recursiveScan(file: File) {
        // listFiles returns null for directories that cannot be read, and those are skipped.
        if (file.isDirectory) file.listFiles()?.forEach { recursiveScan(it) }
        else {
            if (file.length() < MINIMUM_FILE_SIZE) return
            val uri: Uri = Uri.fromFile(file)
            val filePath: String = file.absolutePath
            val fileSize: Long = file.length()
            val fileType = guessType(file.name)
            files.add(ScanItem(uri, filePath, fileSize, fileType))
        }
    }

    private fun scanAfterR(eType: ScanType) {
        val uri = mapUri(eType) ?: return
        // The filter uses the SIZE column. The cursor columns are read by position 0 to 2, so the
        // order of projection matters.
        contentResolver.query(uri, projection, "${projection[2]} >= $MINIMUM_FILE_SIZE", null, null)
            ?.use { cursor ->
                val columns = projection.map { cursor.getColumnIndex(it) }
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(columns[0])
                    val fileName = cursor.getString(columns[1])
                    val fileSize = cursor.getLong(columns[2])
                    val contentUri: Uri = ContentUris.withAppendedId(uri, id)
                    // This path stores the display name, while the older path stores the absolute
                    // path.
                    files.add(ScanItem(contentUri, fileName, fileSize, eType))
                }
            }
    }

    private fun mapUri(eType: ScanType): Uri? {
        return when (eType) {
            ScanType.IMG -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ScanType.AUD -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            ScanType.VID -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            else -> null
        }
    }

    private fun guessType(name: String?): ScanType {
        var type = ScanType.FIL
        try {
            val mime = URLConnection.guessContentTypeFromName(name) ?: ""
            // A later match overrides an earlier one. For example, "clip.mp4" gives video/mp4,
            // which becomes VID. An unknown extension gives null, which becomes "", and stays FIL.
            if (mime.contains("image")) type = ScanType.IMG
            if (mime.contains("video")) type = ScanType.VID
            if (mime.contains("audio")) type = ScanType.AUD
        } catch (e: Exception) {
        }
        return type
    }

    class Factory(private val contentResolver: ContentResolver) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // It always builds a ScanViewModel, whatever modelClass asks for.
            @Suppress("UNCHECKED_CAST") return ScanViewModel(contentResolver) as T
        }
    }
}
