/*
 * Shrinks images in two ways: compressFile hands a file to the Compressor library with a
 * DefaultConstraint built by the private toCompress extension, while
 * compressImgFileFromUriToAppStorage decodes a URI or path itself with BitmapFactory and writes it
 * into the app's files folder. Both use the injected application context and keep no state between
 * calls.
 */
package com.torberex.data.util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.BitmapFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.DefaultConstraint
import java.io.File
import javax.inject.Inject

class CompressorUtil @Inject constructor(
    @ApplicationContext private val context: Context
) {

    suspend fun compressFile(
        imageFile: File,
        compressValue: Int = 80,
        width: Int = 612,
        height: Int = 816,
    ): File {
        // Format is not passed, so toCompress keeps its JPEG default; the returned file is
        // whatever Compressor.compress yields.
        return Compressor.compress(context, imageFile) {
            toCompress(
                quality = compressValue,
                width = width,
                height = height,
            )
        }
    }

    /**
     * Decodes the image behind [uri], writes it again under [fileName] in the app's files folder
     * with [compressValue] quality (PNG when the name ends in .png, JPEG otherwise) and returns the
     * new file's URI.
     */
    fun compressImgFileFromUriToAppStorage(uri: String, fileName: String, compressValue: Int): Uri {
        val source = Uri.parse(uri).let { if (it.scheme == null) Uri.fromFile(File(uri)) else it }
        // Throws IllegalArgumentException when openInputStream returns null or decodeStream cannot
        // decode the bytes.
        val bitmap = requireNotNull(
            context.contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it) }
        ) { "cannot decode $uri" }
        // Only the name's ending decides: photo.PNG gives PNG, photo.webp gives JPEG; Android
        // ignores the quality value for PNG.
        val format = if (fileName.endsWith(".png", ignoreCase = true)) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        // An existing file with the same name is overwritten.
        val target = File(context.filesDir, fileName)
        target.outputStream().use { bitmap.compress(format, compressValue, it) }
        return Uri.fromFile(target)
    }

    private fun Compression.toCompress(
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 80,
        width: Int = 612,
        height: Int = 816,
    ) {
        constraint(
            DefaultConstraint(
                width = width,
                height = height,
                format = format,
                quality = quality
            )
        )
    }
}
