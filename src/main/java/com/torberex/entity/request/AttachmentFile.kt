/*
 * Describes an attached file parsed by Gson, accepting alternate JSON keys for the id, size text
 * and count fields.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * When built without an id, the id is -1. characterCount is filled from either "char_count" or
 * "file_size".
 */
data class AttachmentFile(
    @SerializedName("dt_req_file_id", alternate = ["file_id"])
    val id: Long = -1,
    @SerializedName("status")
    val status: String,
    @SerializedName("content_url")
    val contentUrl: String,
    @SerializedName("ext")
    val extension: String,
    @SerializedName("file_size_str", alternate = ["size_str"])
    val fileSizeString: String?,
    @SerializedName("char_count", alternate = ["file_size"])
    val characterCount: Int?,
    @SerializedName("file_name")
    val name: String?
) : Serializable
