package com.torberex.data.util

import android.content.Context
import android.graphics.Bitmap
import dagger.hilt.android.qualifiers.ApplicationContext
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.Compression
import id.zelory.compressor.constraint.DefaultConstraint
import java.io.File
import javax.inject.Inject

class CompressorUtil @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Suspends while Compressor works on the file and returns a new compressed file. The output is
     * always JPEG because no format is passed on. The defaults cap the size at 612 by 816.
     */
    suspend fun compressFile(
        imageFile: File,
        compressValue: Int = 80,
        width: Int = 612,
        height: Int = 816,
    ): File {
        return Compressor.compress(context, imageFile) {
            toCompress(
                quality = compressValue,
                width = width,
                height = height,
            )
        }
    }

    private fun Compression.toCompress(
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 80,
        width: Int = 612,
        height: Int = 816,
    ) {
        // Quality follows Bitmap.compress, 0 to 100.
        constraint(
            DefaultConstraint(
                maxWidth = width,
                maxHeight = height,
                compressFormat = format,
                quality = quality
            )
        )
    }
}
