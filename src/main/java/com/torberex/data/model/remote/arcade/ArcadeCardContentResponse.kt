package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only code (read from "type"), text and dst_lang_id have no default, so decoding fails when any
 * of them is absent; every other field may be omitted and then stays null.
 */
@Serializable
data class ArcadeCardContentResponse(
    @SerialName("type")
    val code: String,
    val text: String,
    @SerialName("submission")
    val submissionSet: SubmissionSetResponse? = null,
    @SerialName("sns_account_info")
    val snsAccountInfo: SnsAccountResponse? = null,
    @SerialName("src_lang_id")
    val srcLangId: Int? = null,
    @SerialName("dst_lang_id")
    val dstLangId: Int,
    @SerialName("video_info")
    val videoInfo: VideoContentResponse? = null,
    @SerialName("timestamp")
    val timeStamp: String? = null,
    @SerialName("coordinates_list")
    val coordinates: List<List<BoxPointResponse>>? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    val topic: String? = null,
    @SerialName("chat_list")
    val chatList: List<String>? = null,
    @SerialName("fail_reason")
    val failReason: FailReasonResponse? = null
) : DataModel
