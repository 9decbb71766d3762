/*
 * Objection record that Gson fills from the id and deny_reason JSON fields.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class Objection(
    @SerializedName("id")
    val id: Long,
    @SerializedName("deny_reason")
    val denyReason: String
)
