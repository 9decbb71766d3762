/*
 * Deserializes a point's x and y floats; both are required, having no defaults.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class BoxPointResponse(
    val x: Float,
    val y: Float
) : DataModel
