/*
 * Gson fills four nullable fields from source_type, source_id, duration and lang_id.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * duration is read as a Long and lang_id as an Int, and Serializable allows Java serialization.
 */
data class VideoContentResponse(
    @SerializedName("source_type")
    val sourceType: String?,
    @SerializedName("source_id")
    val sourceId: String?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("lang_id")
    val langId: Int?
) : Serializable
