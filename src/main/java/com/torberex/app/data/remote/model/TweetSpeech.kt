/*
 * Gson-parsed speech data; isSpeechExist is true only when playerUrl is non-null and status equals
 * "Y".
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TweetSpeech(
    @SerializedName("speech_key")
    val speechKey: String,
    @SerializedName("player_url")
    val playerUrl: String?,
    @SerializedName("status")
    val status: String
):Serializable

fun TweetSpeech.isSpeechExist(): Boolean{
    return  playerUrl != null && status == "Y"
}
