/*
 * Holds an x and y float pair and is Java Serializable.
 */
package com.torberex.app.data.remote.model.arcade

import java.io.Serializable

data class CoordinateResponse(
    val x: Float,
    val y: Float
) : Serializable
