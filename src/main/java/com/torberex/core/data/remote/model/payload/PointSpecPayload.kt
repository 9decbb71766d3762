/*
 * A Gson-mapped body that sends content with its language id, and content_type is "T" unless the
 * caller sets it.
 */
package com.torberex.core.data.remote.model.payload

import com.google.gson.annotations.SerializedName

data class PointSpecPayload(
    @SerializedName("lang_id") val langId: Int,
    @SerializedName("content") val content: String,
    @SerializedName("content_type") val contentType: String = "T"
)
