/*
 * Converts a CameraX frame into an upright Bitmap. JPEG frames are decoded, cropped to cropRect
 * and rotated; YUV_420_888 frames are repacked into NV21, compressed to JPEG at quality 75,
 * decoded and rotated without cropping.
 */
package com.torberex.presentation.image.detection.ext

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream

private fun ImageProxy.toBitmapFromJpegFormatImage(): Bitmap {
    val buffer = planes[0].buffer
    val bytes = ByteArray(buffer.remaining())
    // Reading advances the buffer position to its end.
    buffer.get(bytes)

    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        .cropped(cropRect)
        .rotated(imageInfo.rotationDegrees)
}

private fun ImageProxy.toBitmapFromYUVFormatImage(): Bitmap? {
    // Without an underlying Image there are no planes to read, so null is returned.
    val image = image ?: return null

    val yBuffer = image.planes[0].buffer
    val uBuffer = image.planes[1].buffer
    val vBuffer = image.planes[2].buffer

    val ySize = yBuffer.remaining()
    val uSize = uBuffer.remaining()
    val vSize = vBuffer.remaining()

    val nv21 = ByteArray(ySize + uSize + vSize)

    val lumaSize = image.width * image.height
    // Luma takes one byte per pixel; copyTo uses rowStride and pixelStride, so row padding is
    // skipped.
    image.planes[0].copyTo(nv21, 0, image.width, image.height, 1)
    // NV21 stores chroma as interleaved pairs with V before U.
    image.planes[2].copyTo(nv21, lumaSize, image.width / 2, image.height / 2, 2)
    // U starts one byte after V with step 2, filling the odd slots. For 640x480, luma fills 307200
    // bytes and chroma 153600 more.
    image.planes[1].copyTo(nv21, lumaSize + 1, image.width / 2, image.height / 2, 2)

    val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
    val outputStream = ByteArrayOutputStream()
    yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 75, outputStream)

    val imageBytes = outputStream.toByteArray()

    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        .rotated(imageInfo.rotationDegrees)
}

/**
 * Reads by absolute index from the buffer's current position, leaving the position unchanged. For
 * example, row 1, col 2 with rowStride 648 and pixelStride 2 reads start + 652.
 */
private fun Image.Plane.copyTo(out: ByteArray, offset: Int, width: Int, height: Int, step: Int) {
    val source = buffer
    val start = source.position()
    var index = offset
    for (row in 0 until height) {
        for (col in 0 until width) {
            out[index] = source.get(start + row * rowStride + col * pixelStride)
            index += step
        }
    }
}

private fun Bitmap.cropped(cropRect: Rect): Bitmap {
    // Crops only when the size differs from cropRect, otherwise returns the same bitmap.
    return if (width != cropRect.width() || height != cropRect.height()) {
        Bitmap.createBitmap(this, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
    } else {
        this
    }
}

private fun Bitmap.rotated(rotationDegrees: Int): Bitmap {
    // Zero degrees returns the same bitmap without allocating.
    if (rotationDegrees == 0) return this
    val width = width
    val height = height
    val matrix = Matrix()
    matrix.postRotate(rotationDegrees.toFloat())
    // At 90 or 270 degrees width and height swap; 640x480 becomes 480x640.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * Convert current ImageProxy to Bitmap.
 * The support image formats are YuvFormat and JpegFormat that are produced by CameraX.
 */
fun ImageProxy.toBitmap(): Bitmap? {
    // Other formats throw; the analyzer catches and logs this.
    return when (format) {
        ImageFormat.YUV_420_888 -> toBitmapFromYUVFormatImage()
        ImageFormat.JPEG -> toBitmapFromJpegFormatImage()
        else -> throw UnsupportedOperationException(
            "ImageProxy has unsupported image format: $format"
        )
    }
}
