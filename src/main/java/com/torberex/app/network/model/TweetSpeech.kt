/*
 * Holds a speech key, a status and an optional player URL, and is Java Serializable.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TweetSpeech(
    @SerializedName("speech_key")
    val speechKey: String,
    @SerializedName("player_url")
    val playerUrl: String?,
    @SerializedName("status")
    val status: String,
) : Serializable
