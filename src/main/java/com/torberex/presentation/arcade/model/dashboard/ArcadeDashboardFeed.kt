/*
 * Holds one dashboard feed card for display; every field has a default, so the fallback guide card
 * leaves id at -1 and linkUrl empty.
 */
package com.torberex.presentation.arcade.model.dashboard

data class ArcadeDashboardFeed(
    val id: Long = -1,
    val cardType: ArcadeDashboardFeedCardType = ArcadeDashboardFeedCardType.NONE,
    val linkUrl: String = "",
    val title: String = "",
    val titleColor: String = "",
    val backgroundColor: String = "",
    val imageUrl: String = "",
    val iconUrl: String = "",
    val encourageTexts: List<String> = emptyList(),
    val perPointText: String = "",
    val dayText: String = "",
    val participatingText: String = "",
)
