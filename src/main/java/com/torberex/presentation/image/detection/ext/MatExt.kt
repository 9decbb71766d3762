package com.torberex.presentation.image.detection.ext

import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.Mat

/**
 * The image in this Mat as an ARGB bitmap (the reverse of Bitmap.mat), or null for an empty Mat.
 */
val Mat.toBitmap: Bitmap?
    get() {
        if (empty()) return null
        return Bitmap.createBitmap(cols(), rows(), Bitmap.Config.ARGB_8888).also {
            Utils.matToBitmap(this, it)
        }
    }
