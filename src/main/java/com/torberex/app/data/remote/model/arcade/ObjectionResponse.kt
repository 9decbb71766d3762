/*
 * Gson maps the JSON keys id and deny_reason onto two nullable fields.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ObjectionResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("deny_reason")
    val denyReason: String?
)
