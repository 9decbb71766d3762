package com.torberex.presentation.image.detection.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Width and height in pixels of the image that a detection ran on.
 */
@Parcelize
data class ImageSize(
    val width: Int,
    val height: Int
) : Parcelable
