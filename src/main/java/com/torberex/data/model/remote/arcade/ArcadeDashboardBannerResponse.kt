/*
 * Remote JSON shape of an arcade dashboard banner, converted to the domain entity elsewhere; the
 * JSON keys tag, title and subtitle fill the three text fields.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tag and subtitle default to null when absent, but title, background and action have no default,
 * so decoding fails if one is missing.
 */
@Serializable
data class ArcadeDashboardBannerResponse(
    @SerialName("tag")
    val tagInfo: ArcadeDashboardBannerText? = null,
    @SerialName("title")
    val titleInfo: ArcadeDashboardBannerText,
    @SerialName("subtitle")
    val subTitleInfo: ArcadeDashboardBannerText? = null,
    val background: ArcadeDashboardBannerBackground,
    val action: ArcadeDashboardBannerActionType,
) : DataModel
