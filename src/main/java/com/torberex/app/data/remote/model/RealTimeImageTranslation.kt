/*
 * Pairs a content string with its tr_content counterpart, mapped by Gson.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class RealTimeImageTranslation(
    @SerializedName("content")
    val content: String,
    @SerializedName("tr_content")
    val trContent: String
)
