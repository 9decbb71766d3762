/*
 * Wraps the objection_reason_list JSON array, decoding each element as an ArcadeObjectionReason.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeObjectionReasonList(
    @SerializedName("objection_reason_list")
    val objectionReasonList: List<ArcadeObjectionReason>
)
