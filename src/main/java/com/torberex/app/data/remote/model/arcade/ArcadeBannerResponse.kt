/*
 * Holds a banner payload read through Gson field names; only action is declared nullable, with
 * null as its default.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeBannerResponse(
    @SerializedName("title")
    val title: BannerText,
    @SerializedName("subtitle")
    val subtitle: BannerText,
    @SerializedName("background")
    val background: BannerBackground,
    @SerializedName("action")
    val action: BannerAction? = null
)
