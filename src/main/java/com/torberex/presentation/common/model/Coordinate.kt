/*
 * Turns box points into an axis-aligned Coordinate box that can be parceled between screens.
 */
package com.torberex.presentation.common.model

import android.os.Parcelable
import com.torberex.domain.model.arcade.BoxPointEntity
import kotlinx.parcelize.Parcelize

/**
 * A box on an image card, in the image's own coordinates.
 */
@Parcelize
data class Coordinate(
    val left: Float = DEFAULT_COORDINATOR,
    val top: Float = DEFAULT_COORDINATOR,
    val right: Float = DEFAULT_COORDINATOR,
    val bottom: Float = DEFAULT_COORDINATOR
) : Parcelable

/**
 * Uses the smallest and largest x and y over all points as the edges, e.g. points (3,8), (1,5),
 * (4,2) give left 1, top 2, right 4, bottom 8; an empty list throws NoSuchElementException.
 */
fun List<BoxPointEntity>.toCoordinate() = Coordinate(
    left = minOf { it.x },
    top = minOf { it.y },
    right = maxOf { it.x },
    bottom = maxOf { it.y }
)

const val DEFAULT_COORDINATOR = 0f
