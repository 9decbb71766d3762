/*
 * Draws a one-row header with two localized labels, one at the left edge and one pushed to the
 * right edge, both in the same secondary label colour and bold 14 style. The preview puts sample
 * text into LangSet before rendering.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import kotlin.collections.mapOf

@Composable
internal fun LevelInfoHeader(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = LangSet.get("ac_sttqc_neuron"),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.bold.font14
        )

        // Weight 1f makes this spacer take all leftover width in the Row, which pushes the second
        // label to the far right; without it the two labels would sit side by side.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = LangSet.get("ac_sttqc_goal_exp"),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.bold.font14
        )
    }
}

@Preview(showBackground = true)
@Composable
internal fun LevelInfoHeaderPreview() {
    // Both keys the header reads are filled in first, so the preview shows real text.
    LangSet.set(
        mapOf(
            "ac_sttqc_neuron" to "뉴런",
            "ac_sttqc_goal_exp" to "목표 경험치"
        )
    )
    TorberexTheme {
        LevelInfoHeader()
    }
}
