package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeScoreResponse(
    @SerialName("is_updated") val updated: String,
    @SerialName("target_date") val targetDate: String
) : DataModel
