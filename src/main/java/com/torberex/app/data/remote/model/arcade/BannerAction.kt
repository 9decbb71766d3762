/*
 * A banner's action: a type string with an optional language id and URL.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class BannerAction(
    @SerializedName("type") val type: String,
    @SerializedName("lang_id") val langId: Int? = null,
    @SerializedName("url") val url: BannerActionUrl? = null
)
