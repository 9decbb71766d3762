/*
 * Draws the idle bottom bar of audio translation: a round blue record button, a divider, and then
 * either a tone selector or an AI+ banner, depending on whether AI+ can be used. An optional
 * tooltip is layered over the same box. All state comes in through parameters, and every user
 * action goes back out through the callbacks, so the caller owns visibility and selection.
 */
package com.torberex.presentation.translate.audio.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup
import com.torberex.presentation.translate.common.InputToneSelector
import com.torberex.presentation.translate.home.component.AiplusBanner

import androidx.compose.ui.graphics.Color

/**
 * selectedToneIndex must be a valid index into tones when isAiplusAvailable is true, because tones
 * is indexed directly and a bad index throws IndexOutOfBoundsException.
 */
@Composable
fun IdleAudioTranslationBottombar(
    modifier: Modifier = Modifier,
    isAiplusAvailable: Boolean,
    selectedToneIndex: Int,
    tones: List<String>,
    isAiplusTooltipVisible: Boolean,
    isRtl: Boolean,
    onClickToneSelector: () -> Unit = {},
    onClickRecording: () -> Unit = {},
    onClickAiPlusTooltip: () -> Unit = {},
) {
    // Both children anchor to the bottom-start corner, and the tooltip, being drawn second, sits
    // above the column rather than pushing it.
    Box(
        modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconButton(
                onClick = onClickRecording,
                modifier = Modifier
                    .background(
                        TorberexTheme.colors.system.blue,
                        CircleShape
                    )
                    .size(80.dp),
            ) {
                // The indicator is drawn white and solid at 38dp, so it stays visible against the
                // 80dp blue circle.
                SpeechAIIndicator(
                    style = IndicatorStyle.Solid,
                    size = 38.dp,
                    barWidth = 4.dp,
                    color = Color.White,
                )
            }
            // The top gap shrinks from 44dp to 20dp when the tone selector follows, so the two
            // branches are spaced differently under the button.
            FltDivider(
                modifier = Modifier.padding(
                    top = if (isAiplusAvailable) 20.dp else 44.dp
                )
            )
            if (isAiplusAvailable) {
                InputToneSelector(
                    selectedToneType = tones[selectedToneIndex],
                    modifier = Modifier.padding(12.dp),
                    onClick = onClickToneSelector,
                )
            } else {
                // The banner takes its flags positionally and is passed true for each of them;
                // only its tooltip click is forwarded to the caller.
                AiplusBanner(
                    modifier = Modifier
                        .padding(horizontal = 12.dp, vertical = 6.dp)
                        .fillMaxWidth(),
                    true,
                    true,
                    true,
                    onClickTooltip = onClickAiPlusTooltip,
                )
            }
        }

        if (isAiplusTooltipVisible) {
            // The arrow switches between bottom-right and bottom-left for right-to-left layouts,
            // while the start padding already mirrors on its own in RTL.
            TooltipPopup(
                modifier = Modifier.padding(start = 48.dp, bottom = 32.dp),
                arrowAlignment = if (isRtl) TooltipAlignment.BOTTOM_RIGHT else TooltipAlignment.BOTTOM_LEFT,
                arrowPadding = 65.dp,
                color = TorberexTheme.colors.overlay.thick,
            ) {
                Text(
                    text = LangSet["ai_tip_limit_no_more"],
                    color = TorberexTheme.colors.system.white,
                    style = TorberexTheme.typos.regular.font12,
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun IdleAudioTranslationBottombarPreview() {
    // Seeds LangSet with the tooltip key before rendering, so the preview, which shows the
    // tooltip, has text to display.
    LangSet.set(mapOf("ai_tip_limit_no_more" to "오늘 사용 가능한 AI+ 번역 횟수를 모두 사용했습니다. \n내일 다시 이용해 주세요!"))
    TorberexTheme {
        IdleAudioTranslationBottombar(
            isRtl = false,
            isAiplusTooltipVisible = true,
            isAiplusAvailable = false,
            selectedToneIndex = 0,
            tones = listOf("Professional", "Friendly", "Casual"),
        )
    }
}
