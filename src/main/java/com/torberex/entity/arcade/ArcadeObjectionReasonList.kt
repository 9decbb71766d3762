/*
 * Gson wrapper that maps the objection_reason_list JSON array to ArcadeObjectionReason entries.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeObjectionReasonList (
        @SerializedName("objection_reason_list")
        val objectionReasonList: List<ArcadeObjectionReason>
)
