package com.torberex.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An image to show with one box marked on it (an arcade image card or history image).
 */
@Parcelize
data class BoxingImage(
    val imgUrl: String = "",
    val coordinate: Coordinate = Coordinate()
) : Parcelable
