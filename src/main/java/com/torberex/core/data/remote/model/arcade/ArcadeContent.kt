/*
 * Holds one arcade content item decoded from JSON by Gson; each property is filled from the key
 * named in its SerializedName annotation, not from its own name.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key type is read into code and submission into submissionSet, and coordinates_list
 * arrives as a list of lists of Coordinate.
 */
data class ArcadeContent(
    @SerializedName("type")
    val code: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("submission")
    val submissionSet: SubmissionSet?,
    @SerializedName("sns_account_info")
    val snsAccountInfo: SnsAccountInfo?,
    @SerializedName("src_lang_id")
    val srcLangId: Int,
    @SerializedName("dst_lang_id")
    val dstLangId: Int,
    @SerializedName("video_info")
    val videoInfo: VideoInfo,
    @SerializedName("timestamp")
    val timeStamp: String,
    @SerializedName("coordinates_list")
    val coordinates: List<List<Coordinate>>?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("topic")
    val topic: String?,
    @SerializedName("chat_list")
    val chatList: List<String>?,
    @SerializedName("fail_reason")
    val failReason: FailReason?
) : Serializable
