/*
 * Describes one dashboard feed item through display texts, colors and image links, none of which
 * are nullable.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

/**
 * cardType is kept as a raw String here and is not mapped to ArcadeCardTypeEntity.
 */
data class ArcadeDashboardFeedEntity(
    val id: Long,
    val cardType: String,
    val linkUrl: String,
    val title: String,
    val titleColor: String,
    val backgroundColor: String,
    val imageUrl: String,
    val iconUrl: String,
    val encourageTexts: List<String>,
    val perPointText: String,
    val dayText: String,
    val participatingText: String
) : DomainModel
