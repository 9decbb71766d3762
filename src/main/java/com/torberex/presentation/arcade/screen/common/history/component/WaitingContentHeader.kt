/*
 * Draws a full-width header row with a rounded grey label chip at the start and a PointSection,
 * given the point value, pushed to the end. The preview loads a LangSet entry before rendering so
 * the chip has text to show.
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
import com.torberex.design.compose.theme.grey10
import com.torberex.presentation.common.langset.LangSet

@Composable
internal fun WaitingContentHeader(
    modifier: Modifier = Modifier,
    point: Int
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The background comes before the padding, so the grey rounded fill also covers the 6dp
        // horizontal and 2dp vertical space around the text.
        Text(
            modifier = Modifier
                .background(color = grey10, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            text = LangSet["ac_sttqc_qc_waiting"],
            color = TorberexTheme.colors.system.black,
            style = TorberexTheme.typos.bold.font12
        )

        // This weighted spacer takes all leftover width and pushes PointSection to the far end;
        // Arrangement.Start alone would leave it right beside the chip.
        Spacer(modifier = Modifier.weight(1f))

        PointSection(basePoint = point)
    }
}

@ThemePreview
@Composable
private fun WaitingContentHeaderPreview() {
    // LangSet is filled before composing because the chip reads its text from LangSet by this
    // exact key.
    LangSet.set(
        mapOf(
            "ac_sttqc_qc_waiting" to "대기"
        )
    )
    TorberexTheme {
        WaitingContentHeader(point = 300)
    }
}
