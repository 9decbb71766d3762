/*
 * Draws a full-width caution box with a bold red heading above a regular warning line. Both texts
 * come from LangSet keys and are centered on a rounded, tinted red background. Colors and type
 * styles come from TorberexTheme. The preview fills in both keys before it draws the box.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun GuideCaution(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain. The background is applied before the
    // padding, so the tinted rounded area also covers the 16 dp and 10 dp inset around the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = TorberexTheme.colors.overlay.thinRed,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 4 dp bottom padding is the only spacing between the heading and the warning line.
        Text(
            text = LangSet["precautions"],
            modifier = Modifier
                .padding(bottom = 4.dp),
            color = TorberexTheme.colors.system.red,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font14
        )
        // Only the heading uses the red color; the body uses the primary label color.
        Text(
            text = LangSet["ac_speaking_example_warning"],
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14
        )
    }
}

@ThemePreview
@Composable
private fun GuideCautionPreview() {
    // Preview needs the localized strings registered up front
    LangSet.set(
        mapOf(
            "precautions" to "주의사항",
            "ac_speaking_example_warning" to "예시 문장과 비슷하게 녹음하면 안돼요!"
        )
    )
    // Colors and typos come from TorberexTheme, so the preview wraps it.
    TorberexTheme {
        GuideCaution()
    }
}
