/*
 * Gson reads one history entry into this class, and toArcadeHistory in ArcadeHistoryResponseKt
 * turns it into the domain ArcadeHistory.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * progressStatus is the only var, so it can be reassigned after parsing; qcType, qcResult and
 * objection may be null.
 */
data class ArcadeHistoryResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("progress_status")
    var progressStatus: String,
    @SerializedName("qc_type")
    val qcType: String?,
    @SerializedName("qc_result")
    val qcResult: String?,
    @SerializedName("points")
    val points: Int,
    @SerializedName("qc_additional_points")
    val qcAdditionalPoints: Int,
    @SerializedName("content")
    val content: CardContentResponse,
    @SerializedName("objection")
    val objection: ObjectionResponse?,
)
