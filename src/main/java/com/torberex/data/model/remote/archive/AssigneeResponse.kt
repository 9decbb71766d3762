/*
 * Describes one assignee entry of a remote archive payload as decoded by kotlinx.serialization. It
 * maps the server's short JSON keys to readable Kotlin properties and marks the result as a
 * DataModel.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Only recv_status has no default, so decoding fails when that key is absent. The price range is
 * read from the key ask_price_range, or from the alternative JSON name ack_price_range.
 */
@Serializable
data class AssigneeResponse(
    @SerialName("user") val user: SimpleUserResponse? = null,
    @SerialName("recv_status") val receiveStatus: String,
    @SerialName("ack_price") val acceptedPrice: Double = 0.0,
    @SerialName("charged_ack_price") val chargedPrice: Double = 0.0,
    @JsonNames("ack_price_range") val ask_price_range: PriceRangeResponse? = null,
    @SerialName("reject_reason") val rejectReason: RejectReasonResponse? = null,
    @SerialName("memo") val memo: String = "",
    @SerialName("cnt") val pfCountResponse: PfCountResponse = PfCountResponse(),
    @SerialName("avg_score") val averageScore: AverageScoreResponse? = null,
    @SerialName("range_min") val rangeMin: Int? = null,
    @SerialName("range_max") val rangeMax: Int? = null,
    @SerialName("suggested_date") val suggestedDate: String = "",
    @SerialName("dt_type") val type: String = "",
    @SerialName("tr_cnt") val translationCount: Int = 0,
    @SerialName("satisfaction_avg") val satisfactionAverage: Float? = null,
) : DataModel
