/*
 * Gson model that pairs a source text with its "tr_content" translation.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

data class RealTimeImageTranslation(
    @SerializedName("content")
    val content: String,
    @SerializedName("tr_content")
    val trContent: String
)
