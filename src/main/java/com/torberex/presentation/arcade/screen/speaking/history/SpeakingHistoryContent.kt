/*
 * Draws the speaking-history summary. The acquired total sits at the top. Below it, a row shows
 * pending points and the submitted sentence count, split by a 64 dp vertical divider. Everything
 * is centred horizontally. The preview fills LangSet with sample strings before rendering inside
 * the theme.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltVerticalDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.ext.toPointNoSpace
import com.torberex.presentation.common.langset.LangSet

/**
 * Stateless: the caller passes all three values, and recomposition redraws them as given.
 */
@Composable
internal fun SpeakingHistoryContent(
    modifier: Modifier = Modifier,
    acquiredPoint: Int,
    waitingPoint: Int,
    submitCount: Int
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SpeakingAcquiredPoint(
            point = acquiredPoint
        )

        // Adds a 16 dp vertical gap between the acquired total and the row.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .size(16.dp))

        Row(verticalAlignment = Alignment.Top) {
            // Both results use weight(1f), so they share the row width left after the divider
            // equally.
            SpeakingHistoryResult(
                modifier = Modifier.weight(1f),
                title = LangSet.get("ac_speaking_his_points_pending"),
                result = "${waitingPoint.toPointNoSpace()}"
            )

            FltVerticalDivider(
                height = 64.dp
            )

            SpeakingHistoryResult(
                modifier = Modifier.weight(1f),
                title = LangSet.get("ac_speaking_his_submitted"),
                result = "$submitCount"
            )
        }
    }
}

@Preview
@Composable
fun SpeakingHistoryContentPreview() {
    // This must run before the content, so that LangSet.get finds the titles while rendering.
    LangSet.set(
        mapOf(
            "ac_speaking_his_points_earned" to "스피킹 미션 획득 포인트",
            "ac_speaking_his_points_pending" to "대기 포인트",
            "ac_speaking_his_submitted" to "제출한 문장 수"
        )
    )

    TorberexTheme {
        SpeakingHistoryContent(
            acquiredPoint = 412500,
            waitingPoint = 116000,
            submitCount = 342
        )
    }
}
