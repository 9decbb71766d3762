/*
 * Draws a rounded card that summarizes a user's arcade participation. It shows a localized
 * heading, then totalCount as a large centered number, then an inner card with two label and value
 * rows for qcWaitingCount and qcCompletedCount. Every label is a LangSet lookup, and every number
 * is a field of ArcadeUserStatistics passed through toDecimal. The preview seeds LangSet with the
 * row labels before it composes inside TorberexTheme.
 */
package com.torberex.presentation.arcade.screen.dashboard.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.model.dashboard.ArcadeUserStatistics
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.langset.LangSet

@Composable
fun ArcadeParticipation(modifier: Modifier = Modifier, userStatisticsInfo: ArcadeUserStatistics) {
    Card(
        colors = CardDefaults.cardColors(containerColor = TorberexTheme.colors.background.groupedUpperBase),
        shape = RoundedCornerShape(16.dp),
        modifier = modifier
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = LangSet.get("arcade_participation_number"),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font14,
                modifier = Modifier.padding(bottom = 24.dp)
            )

            // The number fills the card's width and is centered within it. It is limited to one
            // line with an ellipsis, so a count too wide for the card is cut off instead of
            // wrapping and changing the card's height.
            Text(
                text = userStatisticsInfo.totalCount.toDecimal(),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font32,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.fillMaxWidth()
            )

            // A Material3 card lays out its content as a column, so the two rows below stack
            // vertically. The 24dp top padding separates this inner block from the total.
            Card(
                colors = CardDefaults.cardColors(containerColor = TorberexTheme.colors.overlay.thin),
                shape = RoundedCornerShape(4.dp),
                modifier = Modifier.padding(top = 24.dp)
            ) {
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = LangSet.get("e_qc_wait"),
                        modifier = Modifier.padding(end = 8.dp),
                        color = TorberexTheme.colors.label.onBgSecondary,
                        style = TorberexTheme.typos.regular.font14
                    )
                    // The weighted spacer takes up all the width the label leaves free. This
                    // pushes the value to the right edge even though the row uses
                    // Arrangement.Start. The label's 8dp end padding keeps a minimum gap when both
                    // texts are long.
                    Spacer(Modifier.weight(1f))
                    // The value is kept to a single line with an ellipsis, so a large count cannot
                    // push the row to a second line.
                    Text(
                        maxLines = 1,
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.bold.font16,
                        text = userStatisticsInfo.qcWaitingCount.toDecimal(),
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // This row repeats the layout of the waiting row, with the done label and
                // qcCompletedCount.
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = LangSet.get("e_qc_done"),
                        modifier = Modifier.padding(end = 8.dp),
                        color = TorberexTheme.colors.label.onBgSecondary,
                        style = TorberexTheme.typos.regular.font14
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        maxLines = 1,
                        text = userStatisticsInfo.qcCompletedCount.toDecimal(),
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = TorberexTheme.typos.bold.font16,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

@ThemePreview
@Composable
fun ArcadeParticipationPreview() {
    // The preview seeds only the two row label keys. It must run before ArcadeParticipation
    // composes so that LangSet.get finds them.
    LangSet.set(
        mapOf(
            "e_qc_wait" to "검수 대기중",
            "e_qc_done" to "검수 완료",
        )
    )
    TorberexTheme {
        // With the sample values, the card shows 100 as the total, 40 waiting and 20 done, each
        // formatted through toDecimal.
        ArcadeParticipation(
            userStatisticsInfo = ArcadeUserStatistics(
                totalCount = 100,
                qcWaitingCount = 40,
                qcCompletedCount = 20
            )
        )
    }
}
