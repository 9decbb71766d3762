package com.torberex.core.data.remote.model.arcade

import java.io.Serializable

/**
 * One point of an image region of an arcade card.
 */
data class Coordinate(
    val x: Float,
    val y: Float
) : Serializable
