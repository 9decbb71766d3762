/*
 * Converts the dashboard entity to its display model, delegating user, statistics and each feed to
 * their mappers and ensuring at least one feed card.
 */
package com.torberex.presentation.arcade.model.dashboard

import com.torberex.domain.model.arcade.ArcadeDashboardInfoEntity
import com.torberex.presentation.common.langset.LangSet

/**
 * For example, three entity feeds give three cards in the same order, and zero feeds give just the
 * guide card.
 */
fun ArcadeDashboardInfoEntity.toUiModel(): ArcadeDashboardInfo = ArcadeDashboardInfo(
    user = user.toUiModel(),
    userStatistics = userStats.toUiModel(),
    // Without any feeds, a single service guide card is shown instead
    feeds = feeds.map { it.toUiModel() }.ifEmpty {
        // Runs only when mapping yields no cards; the guide card keeps the default id -1 and an
        // empty linkUrl.
        listOf(
            ArcadeDashboardFeed(
                cardType = ArcadeDashboardFeedCardType.GUIDE,
                title = LangSet.get("ac_feedcard_service_guide"),
                titleColor = "#000000",
                backgroundColor = "#FFF4EC",
                imageUrl =
                "https://cdn.example/arcade/feed_card/default_icon/img_intro_arcade.svg",
                iconUrl =
                "https://cdn.example/arcade/feed_card/default_icon/ic_intro_arcade.svg",
                dayText = LangSet.get("ac_feedcard_service_intro_label"),
                participatingText = "${LangSet.get("ac_feedcard_message_web01")} ${LangSet.get("ac_feedcard_message_web02")}"
            )
        )
    }
)
