/*
 * Holds one dashboard banner ready for display, filled from the domain entity by the toUiModel
 * mapper; only the tag, subtitle and image URL may be null.
 */
package com.torberex.presentation.arcade.model.dashboard

data class ArcadeDashboardBanner(
    val tagInfo: ArcadeDashboardBannerText?,
    val titleInfo: ArcadeDashboardBannerText,
    val subtitleInfo: ArcadeDashboardBannerText?,
    val backgroundColor: String,
    val backgroundImageUrl: String?,
    val actionType: ArcadeDashboardBannerActionType,
    val actionUrl: String,
    val actionUrlAppend: String
)
