/*
 * Gson model of one card's content, marked Serializable so it can move whole through Java
 * serialization. Apart from the type, text and destination language id, every field is nullable,
 * so readers must null-check them.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardContentResponse(
    @SerializedName("type") val code: String,
    @SerializedName("text") val text: String,
    @SerializedName("submission") val submissionSet: SubmissionSetResponse?,
    @SerializedName("sns_account_info") val snsAccountInfo: SnsAccountResponse?,
    @SerializedName("src_lang_id") val srcLangId: Int?,
    @SerializedName("dst_lang_id") val dstLangId: Int,
    @SerializedName("video_info") val videoInfo: VideoContentResponse?,
    @SerializedName("timestamp") val timeStamp: String?,
    @SerializedName("coordinates_list") val coordinates: List<List<CoordinateResponse>>?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("topic") val topic: String?,
    @SerializedName("chat_list") val chatList: List<String>?,
    @SerializedName("fail_reason") val failReason: FailReasonResponse?
) : Serializable
