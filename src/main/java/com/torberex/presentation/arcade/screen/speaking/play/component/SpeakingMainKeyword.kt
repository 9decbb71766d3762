/*
 * Renders one keyword as a centered, bold text block on a rounded colored background, with theme
 * colors and a two-line limit as overridable defaults, plus a themed preview.
 */
package com.torberex.presentation.arcade.screen.speaking.play.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun SpeakingMainKeyword(
    modifier: Modifier = Modifier,
    keyword: String,
    contentColor: Color = TorberexTheme.colors.system.blue,
    containerColor: Color = TorberexTheme.colors.overlay.thinBlue,
    maxLine: Int = 2,
) {
    // Modifier order matters: widthIn caps the width before fillMaxWidth fills it, so a 600dp
    // parent gives a 480dp block and a 320dp parent gives 320dp; background comes before padding,
    // so the colored box also covers the 16dp inset.
    Text(
        text = keyword,
        modifier = modifier
            .widthIn(max = 480.dp)
            .fillMaxWidth()
            .background(containerColor, RoundedCornerShape(8.dp))
            .padding(16.dp),
        color = contentColor,
        style = TorberexTheme.typos.bold.font18,
        textAlign = TextAlign.Center,
        maxLines = maxLine,
    )
}

/**
 * The sample is a long sentence, so the preview shows the default two-line cut-off.
 */
@ThemePreview
@Composable
private fun SpeakingMainKeywordPreview() {
    TorberexTheme {
        SpeakingMainKeyword(
            keyword = "오픈 액세스 논문은 종이가 아닌 전자 매체 공간에서 자유롭게 열람할 수 있는 개방형 논문을 말한다."
        )
    }
}
