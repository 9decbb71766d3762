package com.torberex.presentation.image.detection.ext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Decodes the picture at this content or file URI into a bitmap.
 */
fun Uri.toBitmap(context: Context): Bitmap =
    context.contentResolver.openInputStream(this).use { stream ->
        requireNotNull(BitmapFactory.decodeStream(stream)) { "No image at $this" }
    }
