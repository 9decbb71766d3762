/*
 * Describes one attached file as parsed by Gson, where three properties each accept either of two
 * JSON keys.
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The id comes from dt_req_file_id or file_id and is -1 when built in Kotlin without one;
 * characterCount can also come from file_size.
 */
data class AttachmentFile(
    @SerializedName(value = "dt_req_file_id", alternate = ["file_id"])
    val id: Long = -1,
    @SerializedName("status")
    val status: String,
    @SerializedName("content_url")
    val contentUrl: String,
    @SerializedName("ext")
    val extension: String,
    @SerializedName(value = "file_size_str", alternate = ["size_str"])
    val fileSizeString: String?,
    @SerializedName(value = "char_count", alternate = ["file_size"])
    val characterCount: Int?,
    @SerializedName("file_name")
    val name: String?,
) : Serializable
