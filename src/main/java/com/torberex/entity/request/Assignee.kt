/*
 * Describes one assignee parsed by Gson from JSON: an optional user, a receive status, quoted
 * prices, rating data and a suggested date. The price range is read from either "ask_price_range"
 * or "ack_price_range", and flat "range_min" and "range_max" fields may also be present.
 */
package com.torberex.entity.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Assignee(
    @SerializedName("user")
    val user: SimpleUser?,
    @SerializedName("recv_status")
    val receiveStatus: String,
    @SerializedName("ack_price")
    val ackPrice: Double,
    @SerializedName("charged_ack_price")
    val chargedAckPrice: Double,
    @SerializedName("ask_price_range", alternate = ["ack_price_range"])
    val priceRange: PriceRange?,
    @SerializedName("reject_reason")
    val rejectReason: RejectReason?,
    @SerializedName("memo")
    val memo: String?,
    @SerializedName("prg_cnt")
    val prgCount: Int?,
    @SerializedName("satisfaction_avg")
    val satisfactionAverage: Float?,
    @SerializedName("avg_score")
    val averageScore: AverageScore?,
    @SerializedName("range_min")
    val rangeMin: Int?,
    @SerializedName("range_max")
    val rangeMax: Int?,
    @SerializedName("suggested_date")
    val suggestedDate: String
) : Serializable {
    /**
     * Prefers the nested range's min and falls back to rangeMin; for example, a null priceRange
     * with rangeMin 5 gives 5.
     */
    val priceMin: Int? get() = priceRange?.min ?: rangeMin
}
