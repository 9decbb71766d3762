/*
 * Five float scores decoded together as one serializable record.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON decode as 0f through the defaults.
 */
@Serializable
data class AverageScoreResponse(
    val satisfaction: Float = 0f,
    val deadline: Float = 0f,
    val communication: Float = 0f,
    val price: Float = 0f,
    val accuracy: Float = 0f
) : DataModel
