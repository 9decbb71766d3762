/*
 * Gson mapping of one card from the user's arcade history: its type strings, QC type and result,
 * the points earned, the shared ArcadeContent and any objection filed on it.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName
import com.torberex.core.data.remote.model.arcade.Objection

data class ArcadeHistoryCard (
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
        @SerializedName("content")
        val content: ArcadeContent,
        @SerializedName("objection")
        val objection: Objection?
)
