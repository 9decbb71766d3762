/*
 * Maps the serialized arcade dashboard feed response onto its domain entity, passing every field
 * through unchanged except the link URL.
 */
@file:JvmName("ArcadeDashboardFeedResponseKt")

package com.torberex.data.model.remote.arcade

import com.torberex.domain.model.arcade.ArcadeDashboardFeedEntity

/**
 * A missing link URL becomes an empty string, so the entity always receives a non-null linkUrl.
 */
fun ArcadeDashboardFeedResponse.toDomain() = ArcadeDashboardFeedEntity(
    id = id,
    cardType = cardType,
    linkUrl = linkUrl ?: "",
    title = title,
    titleColor = titleColor,
    backgroundColor = backgroundColor,
    imageUrl = imageUrl,
    iconUrl = iconUrl,
    encourageTexts = encourageTexts,
    perPointText = perPointText,
    dayText = dayText,
    participatingText = participatingText
)
