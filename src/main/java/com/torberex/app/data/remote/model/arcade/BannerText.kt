/*
 * A banner text string paired with the colour string to draw it.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class BannerText(
    @SerializedName("text") val text: String,
    @SerializedName("color") val color: String
)
