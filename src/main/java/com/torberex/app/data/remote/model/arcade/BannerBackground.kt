/*
 * Gson model of a banner background: a colour string and an image URL.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class BannerBackground(
    @SerializedName("color") val backgroundColor: String,
    @SerializedName("image_url") val imageUrl: String
)
