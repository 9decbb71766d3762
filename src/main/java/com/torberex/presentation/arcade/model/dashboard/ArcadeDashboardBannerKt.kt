/*
 * Converts domain banner entities into presentation models by copying each field one to one and
 * turning the raw action string into an enum value.
 */
@file:JvmName("ArcadeDashboardBannerKt")

package com.torberex.presentation.arcade.model.dashboard

import com.torberex.domain.model.arcade.ArcadeDashboardBannerEntity
import com.torberex.domain.model.arcade.ArcadeDashboardBannerTextEntity

fun ArcadeDashboardBannerEntity.toUiModel(): ArcadeDashboardBanner {
    return ArcadeDashboardBanner(
        tagInfo = tagInfo?.toUiModel(),
        titleInfo = titleInfo.toUiModel(),
        subtitleInfo = subtitleInfo?.toUiModel(),
        backgroundColor = backgroundColor,
        backgroundImageUrl = backgroundImageUrl,
        // Unknown action types fall back to NONE
        actionType = ArcadeDashboardBannerActionType.values().find {
            // The match is exact and case-sensitive, so "Web_View" or "web_view " yields NONE.
            it.actionType == actionType
        } ?: ArcadeDashboardBannerActionType.NONE,
        actionUrl = actionUrl,
        actionUrlAppend = actionUrlAppend
    )
}

/**
 * Also used for the nullable tag and subtitle through safe calls, so a null text entity stays
 * null.
 */
fun ArcadeDashboardBannerTextEntity.toUiModel(): ArcadeDashboardBannerText {
    return ArcadeDashboardBannerText(
        text = text,
        color = color
    )
}
