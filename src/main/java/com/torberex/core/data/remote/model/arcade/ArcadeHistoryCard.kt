/*
 * Holds one arcade history card decoded by Gson, pairing id, progress and scoring values with its
 * nested ArcadeContent and an optional Objection.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * progressStatus is the only var, so it alone can be reassigned after decoding.
 */
data class ArcadeHistoryCard(
    @SerializedName("id")
    val id: Long,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("progress_status")
    var progressStatus: String,
    @SerializedName("qc_type")
    val qcType: String?,
    @SerializedName("qc_result")
    val qcResult: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("qc_additional_points")
    val qcAdditionalPoints: Int,
    @SerializedName("content")
    val content: ArcadeContent,
    @SerializedName("objection")
    val objection: Objection?
)
