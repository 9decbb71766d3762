/*
 * Renders a feed card's text content from an ArcadeDashboardFeed. The caller owns the rotation
 * state and passes in the transition, a per-card random offset and the current index, so these
 * composables only choose which text to show and fade it.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Transition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed
import kotlin.math.absoluteValue

// The two halves of a dashboard feed card: the coloured header and the rotating encourage text.

@Composable
internal fun FeedCardHeader(feedCardInfo: ArcadeDashboardFeed) {
    // parseColor throws IllegalArgumentException on strings it cannot parse, and runCatching turns
    // that into the theme's primary label color; all three texts share the result.
    val titleColor = runCatching { Color(android.graphics.Color.parseColor(feedCardInfo.titleColor)) }
        .getOrDefault(TorberexTheme.colors.label.onBgPrimary)
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = feedCardInfo.dayText, color = titleColor, style = TorberexTheme.typos.regular.font12)
        Text(text = feedCardInfo.title, color = titleColor, style = TorberexTheme.typos.bold.font18)
        Text(text = feedCardInfo.perPointText, color = titleColor, style = TorberexTheme.typos.regular.font14)
    }
}

/**
 * Shows one of the feed's encourage texts while [transition] targets visible; [randomValue] picks
 * where the rotation starts, so cards do not all show their first text together.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
internal fun FeedCardEncourageText(
    feedCardInfo: ArcadeDashboardFeed,
    transition: Transition<Boolean>,
    randomValue: Int,
    currentEncourageTextIndex: Int,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        val texts = feedCardInfo.encourageTexts
        // An empty list skips the animated text entirely, which also keeps the modulo below from
        // dividing by zero.
        if (texts.isNotEmpty()) {
            // The text fades in while the transition's Boolean state is true and fades out when it
            // turns false.
            transition.AnimatedVisibility(visible = { it }, enter = fadeIn(), exit = fadeOut()) {
                // absoluteValue turns a seed such as -7 into 7; with current index 2 and three
                // texts, (7 + 2) % 3 = 0 picks the first text.
                Text(
                    text = texts[(randomValue.absoluteValue + currentEncourageTextIndex) % texts.size],
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.regular.font14,
                )
            }
        }
        // The participating text stays outside the animation and shows even when there are no
        // encourage texts.
        Text(
            text = feedCardInfo.participatingText,
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font12,
        )
    }
}

@Composable
internal fun FeedCardPreviewContent() {
    // With one encourage text every index resolves to 0, so the preview always shows that text.
    FeedCard(
        modifier = Modifier.padding(16.dp),
        feedCardInfo = ArcadeDashboardFeed(
            backgroundColor = "#000000",
            titleColor = "#F5EFF6",
            title = "title",
            encourageTexts = listOf("encourage"),
            dayText = "D-123",
            perPointText = "20P",
            participatingText = "2,232,398",
        )
    )
}
