/*
 * Holds one transcription record parsed by Gson: its id, a request id, a user id, the transcribed
 * text and a verified type string.
 */
package com.torberex.entity.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AudioTranscription(
    @SerializedName("at_id")
    val id: Int,
    @SerializedName("req_id")
    val requestId: Long,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("transcription")
    val transcription: String,
    @SerializedName("verified_type")
    val verifiedType: String,
) : Serializable
