/*
 * Renders a tappable dashboard feed card whose lower section keeps cycling through the feed's
 * encourage texts. A boolean visibility state drives a Compose transition, and a LaunchedEffect
 * flips that state each time the transition settles, so the text is hidden and shown again and
 * again, with the index moving on after every hide. The transition, a saved random value and the
 * current index go down to FeedCardEncourageText, and a tap on the card sends the feed through
 * uiAction.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltCard
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.model.dashboard.ArcadeDashboardFeed
import com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardIntent
import kotlin.random.Random

@Composable
fun FeedCard(
    modifier: Modifier = Modifier,
    feedCardInfo: ArcadeDashboardFeed,
    uiAction: (ArcadeDashboardIntent) -> Unit = {}
) {
    // Starting at true means the first settled state is visible, and that starts the first hide;
    // rememberSaveable lets the cycle resume at the same phase after the screen is recreated.
    var isEncourageTextVisible by rememberSaveable {
        mutableStateOf(true)
    }
    val transition = updateTransition(isEncourageTextVisible, label = "visibilityTransition")
    // Drawn once and saved, so it stays the same across recompositions and configuration changes.
    val randomValue by rememberSaveable { mutableStateOf(Random.nextInt()) }
    var currentEncourageTextIndex by rememberSaveable { mutableStateOf(0) }

    // Once a transition settles, flip visibility; after the text is hidden, move on to the next encourage text.
    LaunchedEffect(transition.currentState, transition.targetState) {
        // Example with three texts: index 0 is shown and the transition settles at true, so the
        // state becomes false. Once hiding settles at false, the state returns to true and the
        // index becomes 1, then 2, then 0. With no texts the divisor falls back to 1, which keeps
        // the index at 0.
        if (transition.currentState && transition.targetState) {
            isEncourageTextVisible = false
        } else if (!transition.currentState && !transition.targetState) {
            isEncourageTextVisible = true
            currentEncourageTextIndex =
                (currentEncourageTextIndex + 1) % Integer.MAX_VALUE % (feedCardInfo.encourageTexts.size.takeIf { it != 0 } ?: 1)
        }
    }

    Column(
        modifier = modifier
            .widthIn(min = 300.dp)
            .composed {
                // Each card remembers its own interaction source, and indication = null means a
                // press shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }
                clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    uiAction(ArcadeDashboardIntent.OnClickDashboardFeed(feedCardInfo))
                }
            }
    ) {
        FltCard(
            shape = RoundedCornerShape(16.dp),
            containerColor = TorberexTheme.colors.background.groupedUpperBase
        ) {
            FltCard(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .padding(top = 4.dp),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                elevation = 0.dp,
                containerColor = Color(android.graphics.Color.parseColor(feedCardInfo.backgroundColor))
            ) {
                FeedCardHeader(feedCardInfo)
            }
            FltCard(
               shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp),
               elevation = 0.dp,
               containerColor = TorberexTheme.colors.background.groupedUpperBase
            ) {
                FeedCardEncourageText(
                    feedCardInfo = feedCardInfo,
                    transition = transition,
                    randomValue = randomValue,
                    currentEncourageTextIndex = currentEncourageTextIndex
                )
            }
        }
    }
}

@ThemePreview
@Composable
fun FeedCardPreview() {
    // Wraps the preview in the theme so TorberexTheme.colors resolves.
    TorberexTheme {
        FeedCardPreviewContent()
    }
}
