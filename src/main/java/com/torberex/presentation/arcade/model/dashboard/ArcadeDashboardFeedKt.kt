/*
 * Converts a domain feed entity to the display model, copying fields and resolving the card type
 * string.
 */
package com.torberex.presentation.arcade.model.dashboard

import com.torberex.domain.model.arcade.ArcadeDashboardFeedEntity

/**
 * Matching is exact and case-sensitive: "voice" gives VOICE_EVENT, while "Voice" or any unknown
 * string falls back to NONE.
 */
fun ArcadeDashboardFeedEntity.toUiModel(): ArcadeDashboardFeed = ArcadeDashboardFeed(
    id = id,
    cardType = ArcadeDashboardFeedCardType.entries.firstOrNull { it.cardType == cardType }
        ?: ArcadeDashboardFeedCardType.NONE,
    linkUrl = linkUrl,
    title = title,
    titleColor = titleColor,
    backgroundColor = backgroundColor,
    imageUrl = imageUrl,
    iconUrl = iconUrl,
    encourageTexts = encourageTexts,
    perPointText = perPointText,
    dayText = dayText,
    participatingText = participatingText,
)
