/*
 * Shows a full-width rounded card with a centered, localized history message above content the
 * caller supplies, plus a preview. The card's inner column paints the themed background, pads its
 * content and stacks the message and the slot from the top, centered horizontally. The preview
 * fills LangSet before it composes, so the key lookups inside the card can resolve.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.defaultElevation
import com.torberex.presentation.common.langset.LangSet

/**
 * The caller's modifier is applied to the Card, and fillMaxWidth is chained after it.
 */
@Composable
fun AcquiredPoint(
    modifier: Modifier = Modifier,
    acquiredPoint: @Composable () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = defaultElevation)
    ) {
        // Background comes before padding, so the color also fills the 20dp padded area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = LangSet["ac_sttqc_mission_history_msg"],
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14,
                textAlign = TextAlign.Center
            )

            // The slot content is drawn below the message, inside the same padded, centered
            // column.
            acquiredPoint()
        }
    }
}

@Composable
@Preview(showBackground = true)
fun AcquiredPointPreview() {
    // These entries are set before TorberexTheme composes, because the card reads its message key
    // during composition.
    LangSet.set(
        mapOf(
            "ac_sttqc_mission_history_msg" to "리스닝 미션으로만",
            "ac_sttqc_mission_history_pt_02" to "🎉 %%1 을 받았어요"
        )
    )

    TorberexTheme {
        AcquiredPoint {
            // getAndSet pairs the %%1 placeholder in the looked-up string with +100P.
            Text(
                text = LangSet.getAndSet(
                    key = "ac_sttqc_mission_history_pt_02",
                    "%%1" to "+100P"
                ),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font24,
            )
        }
    }
}
