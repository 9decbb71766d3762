/*
 * Starts camera captures into new MediaStore image rows, then reads captured or picked images back
 * to fill a MediaInfo with display size, camera model, signed GPS coordinates, MIME type and an
 * MD5 hash, and deletes media files. The public getMediaIntent inserts the row and returns the
 * capture intent together with its uri. After capture, createMediaInfoForCaptureImage reads size
 * and orientation from the media store and passes them to createMediaInfoForMetadata. That step
 * loads the whole image into memory once, parses EXIF from those bytes and hashes the same bytes,
 * decoding bitmap bounds only when no size is known.
 */
package com.torberex.presentation.common.util

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns.ORIENTATION
import androidx.exifinterface.media.ExifInterface
import androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE
import androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE
import androidx.exifinterface.media.ExifInterface.TAG_MODEL
import androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION
import com.torberex.presentation.common.model.MediaInfo
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaFileUtil {

    /**
     * Chunk size, 4096 bytes, for copying the image stream into memory.
     */
    private const val DEFAULT_BUFFER_SIZE = 1024 * 4

    /**
     * Throws NameNotFoundException when resolveActivity finds no activity for
     * ACTION_IMAGE_CAPTURE, so no MediaStore row is inserted unless a camera can take the intent.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getMediaIntent(context: Context): Pair<Intent, Uri> {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        takePictureIntent.resolveActivity(context.packageManager)
            ?: throw PackageManager.NameNotFoundException("Can not start Camera")
        return getMediaIntent(context, takePictureIntent)
    }

    /**
     * The name is "IMAGE_" plus a timestamp down to milliseconds, so two captures in the same
     * second still get distinct names. RELATIVE_PATH is only put on API 29 and up, where that
     * column exists. The !! throws a NullPointerException if the provider returns no uri. The
     * returned uri is also set as EXTRA_OUTPUT, so the camera writes into that row.
     */
    private fun getMediaIntent(context: Context, cameraIntent: Intent): Pair<Intent, Uri> {
        val fileName =
            "IMAGE_" + SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(Date())
        val relativePath = Environment.DIRECTORY_PICTURES
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            }
        }

        val uri =
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        return cameraIntent to uri
    }

    /**
     * Content uris are queried directly. Any other uri is matched by DISPLAY_NAME against its last
     * path segment, so a uri ending in "IMAGE_1.jpg" finds the row named "IMAGE_1.jpg".
     */
    suspend fun createMediaInfoForCaptureImage(
        context: Context,
        mediaInfo: MediaInfo
    ): MediaInfo {
        // Stays (0, 0) when the cursor is null, empty or fails, which makes
        // createMediaInfoForMetadata measure the image itself.
        var widthToHeight = Pair(0, 0)
        val projection = arrayOf(
            ORIENTATION,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )
        val selection = MediaStore.Images.Media.DISPLAY_NAME + "=?"

        /**
         * Width and height are taken from the media store and passed on to the metadata step
         */
        val cursor =
            if (mediaInfo.uri.scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.query(
                    mediaInfo.uri, projection, null, null, null
                )
            } else {
                context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection,
                    arrayOf(mediaInfo.uri.lastPathSegment), null
                )
            }

        try {
            cursor?.run {
                if (moveToFirst()) {
                    val orientation = getInt(getColumnIndexOrThrow(ORIENTATION))
                    val width = getInt(getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH))
                    val height = getInt(getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))
                    // Example: a 4000 x 3000 row with orientation 90 yields width 3000 and height
                    // 4000.
                    widthToHeight = if (orientation == 90 || orientation == 270) {
                        /**
                         * Rotated by 90 or 270 degrees: width and height are swapped
                         */
                        Pair(height, width)
                    } else {
                        Pair(width, height)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "[getWidthAndHeightWithContentResolver] message : ${e.message}")
        } finally {
            // Closing in finally releases the cursor whether reading succeeded, found no row or
            // threw.
            cursor?.close()
        }

        return createMediaInfoForMetadata(
            context = context,
            mediaInfo = mediaInfo.copy(
                width = widthToHeight.first,
                height = widthToHeight.second
            )
        )
    }

    /**
     * Runs on Dispatchers.Default. openInputStream is called before the try, so its exceptions
     * reach the caller. A null stream, or an exception inside the try, returns mediaInfo
     * unchanged.
     */
    suspend fun createMediaInfoForMetadata(
        context: Context, mediaInfo: MediaInfo
    ): MediaInfo = withContext(Dispatchers.Default) {
        val imageStream = context.contentResolver.openInputStream(mediaInfo.uri)
        val imageBao = ByteArrayOutputStream()

        try {
            imageStream?.use { inputStream ->
                val bufferSize = DEFAULT_BUFFER_SIZE
                val buffer = ByteArray(bufferSize)
                var len: Int
                // read returns -1 at end of stream and otherwise stores the count, so only bytes
                // actually read are written.
                while (inputStream.read(buffer).also { len = it } != -1) {
                    imageBao.write(buffer, 0, len)
                }

                // One in-memory copy serves both EXIF parsing and the MD5 hash, so this stream is
                // read only once for both.
                val imageBytes = imageBao.toByteArray()
                val exif = ExifInterface(imageBytes.inputStream())
                val orientation = exif.getAttributeInt(
                    TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )

                // Sizes from the caller are used only when both are non-zero, and are swapped when
                // EXIF says ROTATE_90 or ROTATE_270. Otherwise the bitmap bounds are decoded from
                // a second stream.
                var widthToHeight = if (mediaInfo.width != 0 && mediaInfo.height != 0) {
                    /**
                     * Width and height are already known, e.g. from the media store for a captured image
                     */
                    if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) Pair(
                        mediaInfo.height,
                        mediaInfo.width
                    ) else
                        Pair(mediaInfo.width, mediaInfo.height)
                } else {
                    getWidthAndHeightWithBitmap(
                        context = context,
                        uri = mediaInfo.uri,
                        orientation = orientation
                    )
                }

                val model = exif.getAttribute(TAG_MODEL)
                // A missing or malformed tag gives 0.0. A reference of "S" for latitude or "W" for
                // longitude negates the value, so "37/1,30/1,0/1" with "S" gives -37.5.
                val latitude = convertFractionToDouble(
                    exif.getAttribute(TAG_GPS_LATITUDE)
                ) * (if (exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF) == "S") -1.0 else 1.0)
                val longitude = convertFractionToDouble(
                    exif.getAttribute(TAG_GPS_LONGITUDE)
                ) * (if (exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF) == "W") -1.0 else 1.0)

                // getType can return null, which is stored as an empty string.
                val mimeType = context.contentResolver.getType(mediaInfo.uri).orEmpty()

                return@withContext mediaInfo.copy(
                    width = widthToHeight.first,
                    height = widthToHeight.second,
                    deviceName = model,
                    latitude = latitude,
                    longitude = longitude,
                    mimeType = mimeType,
                    imageHash = createMd5Hash(imageBytes)
                )
            }
        } catch (e: Exception) {
            // Fall back to the unchanged media info
        }

        mediaInfo
    }

    /**
     * Decodes only the image header (inJustDecodeBounds), so no pixels are allocated.
     * openInputStream sits outside the try, so a FileNotFoundException reaches
     * createMediaInfoForMetadata, whose catch returns the input unchanged. A null stream or a
     * decode exception yields (0, 0).
     */
    @Throws(FileNotFoundException::class)
    private fun getWidthAndHeightWithBitmap(
        context: Context, uri: Uri, orientation: Int
    ): Pair<Int, Int> {
        val inputStream = context.contentResolver.openInputStream(uri)
        try {
            inputStream?.use { stream ->
                val options = BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                }
                BitmapFactory.decodeStream(stream, null, options)
                return if (orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270) Pair(
                    options.outHeight,
                    options.outWidth
                ) else
                    Pair(options.outWidth, options.outHeight)
            }
        } catch (e: Exception) {
            // Fall back to an empty size
        }

        return Pair(0, 0)
    }

    /**
     * On API 29 and up the uri is deleted through the ContentResolver, and true means at least one
     * row was removed. Below that, uri.path is deleted as a plain file, giving false when the path
     * is null or no file exists. Each branch completes the deferred before await, so await returns
     * at once.
     */
    suspend fun deleteMediaFile(
        context: Context, uri: Uri
    ): Boolean {
        val deferred = CompletableDeferred<Boolean>()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val res = context.contentResolver.delete(uri, null, null)
            if (res > 0) {
                deferred.complete(true)
            } else {
                deferred.complete(false)
            }
        } else {
            val path: String = uri.path ?: let {
                deferred.complete(false)
                return deferred.await()
            }

            val file = File(path)
            if (file.exists()) {
                deferred.complete(file.delete())
            } else {
                deferred.complete(false)
            }
        }

        return deferred.await()
    }

    /**
     * Parses an EXIF degrees, minutes, seconds rational string into decimal degrees. Anything
     * other than three comma-separated "n/d" parts returns 0.0. An unparsable numerator counts as
     * 0 and an unparsable denominator as 1. Example: "37/1,33/1,3000/100" gives 37 + 33/60 +
     * 30/3600 = 37.558333.
     */
    private fun convertFractionToDouble(gpsString: String?): Double {
        if (gpsString == null) return 0.0
        val parts = gpsString.split(",")
        if (parts.size != 3) return 0.0

        val degreesPart = parts[0].split("/")
        val minutesPart = parts[1].split("/")
        val secondsPart = parts[2].split("/")

        if (degreesPart.size != 2 || minutesPart.size != 2 || secondsPart.size != 2) return 0.0

        val degrees = (degreesPart[0].toDoubleOrNull() ?: 0.0) / (degreesPart[1].toDoubleOrNull() ?: 1.0)
        val minutes = (minutesPart[0].toDoubleOrNull() ?: 0.0) / (minutesPart[1].toDoubleOrNull() ?: 1.0)
        val seconds = (secondsPart[0].toDoubleOrNull() ?: 0.0) / (secondsPart[1].toDoubleOrNull() ?: 1.0)

        return degrees + (minutes / 60) + (seconds / 3600)
    }

    /**
     * Signum 1 makes BigInteger read the 16-byte digest as non-negative. toString(16) drops
     * leading zeros, so padStart restores the fixed 32 hex digits.
     */
    private fun createMd5Hash(input: ByteArray): String {
        return BigInteger(1, MessageDigest.getInstance("MD5").digest(input)).toString(16)
            .padStart(32, '0')
    }
}
