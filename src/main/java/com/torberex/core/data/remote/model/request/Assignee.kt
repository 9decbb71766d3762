/*
 * Holds one assignee's data as read from JSON by Gson, each property bound to its wire key through
 * @SerializedName, and is Serializable so it can travel as a Java-serialized object. The computed
 * priceMin checks the nested price range first and otherwise uses the flat range_min field.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The price range binds from either ask_price_range or ack_price_range; priceMin is null only when
 * both the range and range_min are absent, so no range with range_min 5000 gives 5000.
 */
data class Assignee(
    @SerializedName("user")
    val user: SimpleUser?,
    @SerializedName("recv_status")
    val receiveStatus: String,
    @SerializedName("ack_price")
    val ackPrice: Double,
    @SerializedName("charged_ack_price")
    val chargedAckPrice: Double,
    @SerializedName(value = "ask_price_range", alternate = ["ack_price_range"])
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
    val suggestedDate: String,
    @SerializedName("dt_type")
    val type: String,
    @SerializedName("tr_cnt")
    val translationCount: Int,
) : Serializable {

    // Falls back to rangeMin when no price range is present
    val priceMin: Int?
        get() = if (priceRange != null) priceRange.min else rangeMin
}
