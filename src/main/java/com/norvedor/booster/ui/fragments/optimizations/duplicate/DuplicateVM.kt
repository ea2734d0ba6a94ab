/*
 * Reads every image MediaStore lists on external storage and groups runs of neighbouring images
 * whose modification times are within a few seconds of each other and whose sizes are nearly
 * equal. getDoubleImages fills the photosList field from a cursor and hands it to
 * filterPhotosToGetDouble, which compares adjacent pairs and returns the groups. The groups hold
 * the same PhotoModel objects as photosList until the next call clears it. deleteImage removes one
 * image by looking up its MediaStore row from the file path.
 */
package com.norvedor.booster.ui.fragments.optimizations.duplicate

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DuplicateVM : ViewModel() {

    private var photosList: ArrayList<PhotoModel> = arrayListOf()
    /**
     * Rows come newest-added first, so the grouping compares images that were added next to each
     * other.
     */
    private var sortOrder: String = "${MediaStore.Images.ImageColumns.DATE_ADDED} DESC"

    /**
     * Cihazdaki bütün resimler okunur ve benzer olanlar gruplanarak döndürülür
     * **/
    fun getDoubleImages(context: Context): ArrayList<ArrayList<PhotoModel>> {
        photosList.clear()

        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            sortOrder
        )

        val sdf = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        val time = Calendar.getInstance()

        cursor?.apply {
            while (moveToNext()) {

                @SuppressLint("InlinedApi")
                val id = getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val absolutePathOfImage = getString(getColumnIndex(MediaStore.MediaColumns.DATA))
                val size = getInt(getColumnIndex(MediaStore.Images.Media.SIZE))
                val contentId = getLong(id)
                val uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentId
                )
                // DATE_MODIFIED is stored in seconds, so multiplying by 1000 gives milliseconds
                // for Calendar, and timeInSeconds converts back: a column value of 5 becomes 5000
                // ms, then 5 s again.
                val dateModified =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED)) * 1000
                time.timeInMillis = dateModified
                val timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(time.timeInMillis)
                // SimpleDateFormat without a locale or zone formats the time as day/month/year
                // hours:minutes:seconds in the device's default time zone.
                val currentTime = sdf.format(time.time)

                photosList.add(
                    PhotoModel(
                        absolutePath = absolutePathOfImage,
                        size = size,
                        timeInString = currentTime,
                        timeInSeconds = timeInSeconds,
                        uri = uri
                    )
                )
            }
            cursor.close()
        }
        // If the query returns null, the list stays empty and an empty result comes back.
        return filterPhotosToGetDouble(photosList)
    }

    /**
     * Bulunan bütün resimler filtrelenerek benzer resim grupları şeklinde gönderilir
     * **/
    private fun filterPhotosToGetDouble(imageList: ArrayList<PhotoModel>): ArrayList<ArrayList<PhotoModel>> {
        val finalDuplicateImages = arrayListOf<ArrayList<PhotoModel>>()
        var duplicateImages = arrayListOf<PhotoModel>()
        var firstIndex = true

        // Only adjacent pairs are compared, and a list with fewer than two images gives an empty
        // range and no groups.
        for (i in 0 until imageList.size - 1) {
            val diffTime = abs(imageList[i].timeInSeconds - imageList[i + 1].timeInSeconds)
            // The size gap is taken relative to the pair's mean: sizes 1,000,000 and 1,050,000
            // give 50,000 / 1,025,000 ≈ 0.049, which is under the 0.1 limit.
            val sizeDif =
                abs((imageList[i].size - imageList[i + 1].size) / ((imageList[i].size / 2f) + (imageList[i + 1].size / 2f)))

            // All three tests must pass, and the size floor is checked only on the first image of
            // the pair.
            if (diffTime < 3 && sizeDif < 0.1f && imageList[i].size > 600843) {
                // If A-B and B-C both match, A is added once here and each following image is
                // added below, which gives A, B, C.
                if (firstIndex) {
                    duplicateImages.add(imageList[i])
                    firstIndex = false
                }
                duplicateImages.add(imageList[i + 1])
            } else if (duplicateImages.size > 1) {
                finalDuplicateImages.add(duplicateImages)
                duplicateImages = arrayListOf()
                firstIndex = true
            }
        }
        // Liste bir grubun içinde biterse o grup da eklenir
        if (duplicateImages.size > 1) {
            finalDuplicateImages.add(duplicateImages)
        }
        return finalDuplicateImages
    }

    fun deleteImage(context: Context, file: File) {
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val selection = MediaStore.Images.Media.DATA + " = ?"
        val selectionArgs = arrayOf(file.absolutePath)
        val queryUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val contentResolver: ContentResolver = context.contentResolver
        val cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null)

        cursor?.apply {
            // Only the first matching row is deleted, and if no row has this path nothing happens.
            if (moveToFirst()) {
                val imageId = getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val deleteUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId
                )
                contentResolver.delete(deleteUri, null, null)
            }
            cursor.close()
        }
    }
}
