/*
 * Draws a full-width header row for a failed history entry. A red, rounded badge with the
 * localized failure label sits on the left, and PointSection, given basePoint, sits on the right.
 * The label comes from LangSet, so its key must be set before composition, as the preview does
 * before wrapping the header in TorberexTheme.
 */
package com.torberex.presentation.arcade.screen.common.history.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.red05
import com.torberex.presentation.common.langset.LangSet

@Composable
fun FailedContentHeader(
    modifier: Modifier = Modifier,
    basePoint: Int
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The background is applied before the padding, so the rounded red05 fill extends 6dp
        // horizontally and 2dp vertically around the text.
        Text(
            text = LangSet.get("ac_sttqc_final_fail"),
            modifier = Modifier
                .background(
                    color = red05,
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = TorberexTheme.colors.system.red,
            style = TorberexTheme.typos.bold.font12
        )

        // The weighted spacer takes all width left over in the row, pushing PointSection to the
        // trailing edge.
        Spacer(modifier = Modifier.weight(1f))

        PointSection(basePoint = basePoint)
    }
}

@ThemePreview
@Composable
fun FailedContentHeaderPreview() {
    LangSet.set(
        mapOf(
            "ac_sttqc_final_fail" to "학습 실패"
        )
    )

    TorberexTheme {
        FailedContentHeader(
            basePoint = 1000
        )
    }
}
