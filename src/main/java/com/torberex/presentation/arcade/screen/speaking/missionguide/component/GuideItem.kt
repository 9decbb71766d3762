/*
 * Draws a full-width card for mission-guide entries, with a rounded, tinted background and fixed
 * inner padding, and stacks the caller's content from the top, centered or start-aligned. The
 * preview fills LangSet with guide strings and then renders an empty card inside the theme.
 */
package com.torberex.presentation.arcade.screen.speaking.missionguide.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun GuideItem(
    modifier: Modifier = Modifier,
    backgroundColor: Color = TorberexTheme.colors.overlay.thinBlue,
    isCenterAligned: Boolean = true,
    content: @Composable () -> Unit
) {
    // The caller's modifier comes before fillMaxWidth, background and padding, so any padding the
    // caller passes sits outside the tinted area, while the 16/20 dp padding sits inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = if (isCenterAligned) Alignment.CenterHorizontally else Alignment.Start
    ) {
        content()
    }
}

@ThemePreview
@Composable
fun MaxPointGuideItemPreview() {
    // Fills LangSet with guide strings before anything renders.
    LangSet.set(
        langSet = mapOf(
            "ac_speaking_first_guide_msg01" to "%%1를 모두 넣어 정확히 발음해주세요.",
            "ac_speaking_first_guide_kw" to "두 개의 키워드",
            "ac_speaking_first_guide_msg03" to "키워드가 누락되거나 정확하게 인식되지 못할 경우, <br/>%%1"
        )
    )
    // The default backgroundColor reads TorberexTheme.colors, so the card is composed inside
    // TorberexTheme.
    TorberexTheme {
        GuideItem {

        }
    }
}
