package com.torberex.data.model.remote.point

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key must be present when decoding.
 */
@Serializable
data class PointHistoryResponse(
    @SerialName("point_id")
    val pointId: Long,
    @SerialName("amount")
    val amount: Long,
    @SerialName("gift_amount")
    val giftAmount: Long,
    @SerialName("reg_date")
    val regData: String,
    @SerialName("category")
    val category: String,
    @SerialName("description")
    val description: String
) : DataModel
