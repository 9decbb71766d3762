/*
 * Carries one transcription text linked to its request and user, mapped from snake_case JSON keys
 * by Gson and Java-serializable.
 */
package com.torberex.core.data.remote.model.request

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
    val verifiedType: String
) : Serializable
