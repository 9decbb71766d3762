/*
 * Gson holder for the objection_reason_list array of objection reason responses.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeObjectionReasonsWrapper(
    @SerializedName("objection_reason_list")
    val objectionReasons: List<ArcadeObjectionReasonResponse>,
)
