/*
 * Holds the dashboard's leaf composables. Each renders already-loaded data or LangSet texts, and
 * passes user interaction up through uiAction as ArcadeDashboardIntent values instead of handling
 * it here. The summary and footer take ArcadeDashboardState.Success, so callers need a loaded
 * state to show them. arcadeFeedKey supplies a key per feed.
 */
package com.torberex.presentation.arcade.screen.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R as DesignR
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeedCardType
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardInfo
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardUserInfo
import com.torberex.presentation.arcade.screen.dashboard.component.ArcadeAcquiredPoint
import com.torberex.presentation.arcade.screen.dashboard.component.ArcadeParticipation
import com.torberex.presentation.arcade.screen.dashboard.component.DashboardLabel
import com.torberex.presentation.arcade.screen.dashboard.component.FeedCard
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.Gender

// The dashboard screen's smaller parts: the app-bar icon, the list sections and the abuser dialog body.

@Composable
internal fun ArcadeHistoryIcon() {
    Icon(
        painter = painterResource(id = DesignR.drawable.ic_history_24dp),
        contentDescription = "arcade history",
    )
}

@Composable
internal fun AbuserAlertContent() {
    Text(
        text = LangSet["restricted_arcade_global"],
        color = TorberexTheme.colors.label.onBgPrimary,
        style = TorberexTheme.typos.regular.font14,
    )
}

@Composable
internal fun ArcadeDashboardHeader() {
    // Both section labels pair a LangSet title with a drawable; the header icon comes from this
    // module's resources and the stats icon from the design resources.
    DashboardLabel(title = LangSet["ac_taskmain_participate_ttl"], drawable = R.drawable.ic_attendance)
}

/**
 * Returns FeedIdKey(feed) unless it is null, in which case the feed's own id becomes the key.
 */
internal fun arcadeFeedKey(feed: ArcadeDashboardFeed): Any = FeedIdKey(feed) ?: feed.id

@Composable
internal fun LazyItemScope.ArcadeFeedItem(
    feedSpec: ArcadeDashboardFeed,
    uiAction: (ArcadeDashboardIntent) -> Unit,
) {
    FeedCard(feedCardInfo = feedSpec, uiAction = uiAction)
}

@Composable
internal fun ArcadeFeedsTitle() {
    DashboardLabel(title = LangSet["stats"], drawable = DesignR.drawable.ic_stats)
}

@Composable
internal fun ArcadeDashboardSummary(
    success: ArcadeDashboardState.Success,
    isPointTooltipVisible: Boolean,
    isRtl: Boolean,
    uiAction: (ArcadeDashboardIntent) -> Unit,
) {
    // 16dp spacing separates the points block from the participation block, and both read the same
    // userStatistics object.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Only the points block receives the tooltip and RTL flags and uiAction; the participation
        // block gets statistics alone from here.
        ArcadeAcquiredPoint(
            userStatisticsInfo = success.arcadeDashboardInfo.userStatistics,
            isPointTooltipVisible = isPointTooltipVisible,
            isRtl = isRtl,
            uiAction = uiAction,
        )
        ArcadeParticipation(userStatisticsInfo = success.arcadeDashboardInfo.userStatistics)
    }
}

/**
 * The participant's name, gender and age group under the statistics.
 */
@Composable
internal fun ArcadeDashboardFooter(success: ArcadeDashboardState.Success) {
    val user = success.arcadeDashboardInfo.user
    val gender = when (user.gender) {
        Gender.MALE -> LangSet["male"]
        Gender.FEMALE -> LangSet["female"]
        Gender.NONE -> ""
    }
    // Ages round down to their decade: 37 gives 37 / 10 * 10 = 30 and the key age_30s. An age of 0
    // or below shows no age text.
    val age = if (user.age > 0) LangSet["age_${user.age / 10 * 10}s"] else ""
    Column {
        Text(
            text = user.userName,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.regular.font14,
        )
        // Empty parts are dropped before joining. A NONE gender with age 0 leaves this line empty,
        // and a single part shows without a separator.
        Text(
            text = listOf(gender, age).filter { it.isNotEmpty() }.joinToString(" · "),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14,
        )
    }
}

@Composable
internal fun ArcadeDashboardLoadedPreviewContent() {
    // Preview data uses a 30-year-old male user, so the footer resolves the male and age_30s keys,
    // plus one TR feed.
    ArcadeDashboardLoaded(
        success = ArcadeDashboardState.Success(
            arcadeDashboardInfo = ArcadeDashboardInfo(
                user = ArcadeDashboardUserInfo(userName = "user", gender = Gender.MALE, age = 30),
                feeds = listOf(ArcadeDashboardFeed(id = 1, cardType = ArcadeDashboardFeedCardType.TR, title = "TR")),
            )
        ),
        isPointTooltipVisible = false,
        isRtl = false,
    )
}
