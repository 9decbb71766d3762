/*
 * Draws a header row with two localized captions in the same bold 14 secondary-label style, one at
 * the start and one at the end. Both strings are looked up in LangSet by key when the row
 * composes; the preview sets both keys first.
 */
package com.torberex.presentation.arcade.screen.common.levelinfo.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun LevelInfoHeader(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = LangSet.get("ac_sttqc_neuron"),
            style = TorberexTheme.typos.bold.font14,
            color = TorberexTheme.colors.label.onBgSecondary,
        )
        // The weighted spacer takes the leftover width, which pushes the second caption to the end
        // of whatever width the caller's modifier gives the Row.
        Spacer(Modifier.weight(1f))
        Text(
            text = LangSet.get("ac_sttqc_goal_exp"),
            style = TorberexTheme.typos.bold.font14,
            color = TorberexTheme.colors.label.onBgSecondary
        )
    }
}

@ThemePreview
@Composable
fun LevelInfoHeaderPreview() {
    // Sets both keys the row reads before composing, so each caption resolves in the preview.
    LangSet.set(
        mapOf(
            "ac_sttqc_neuron" to "\ub274\ub7f0",
            "ac_sttqc_goal_exp" to "\ubaa9\ud45c \uacbd\ud5d8\uce58"
        )
    )
    TorberexTheme {
        LevelInfoHeader()
    }
}
