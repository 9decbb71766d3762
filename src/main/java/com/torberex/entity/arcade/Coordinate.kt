package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One point of a box drawn on an arcade card image, as the server sends it.
 */
data class Coordinate(
    @SerializedName("x")
    val x: Float,
    @SerializedName("y")
    val y: Float
) : Serializable
