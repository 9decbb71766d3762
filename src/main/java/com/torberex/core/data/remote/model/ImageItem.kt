/*
 * Gson model of an image URL with its width and height. It is Serializable so Java serialization
 * can carry it.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageItem(
    @SerializedName("url") val url: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
) : Serializable
