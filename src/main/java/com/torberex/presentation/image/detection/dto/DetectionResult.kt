package com.torberex.presentation.image.detection.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What one detection found: the size of the image it looked at and the document outline in it,
 * or null when none was found.
 */
@Parcelize
data class DetectionResult(
    val imageSize: ImageSize,
    val rectangle: Rectangle?
) : Parcelable
