package com.torberex.presentation.common.model

import com.torberex.domain.model.arcade.BoxPointEntity

/**
 * Bounding box of the points, e.g. (2,5),(7,1) gives left 2, top 1, right 7, bottom 5. An empty
 * list throws NoSuchElementException.
 */
fun List<BoxPointEntity>.toCoordinate() = Coordinate(
    left = minOf { it.x },
    top = minOf { it.y },
    right = maxOf { it.x },
    bottom = maxOf { it.y }
)

const val DEFAULT_COORDINATOR = 0f
