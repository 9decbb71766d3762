/*
 * Draws a rounded Material 3 linear progress bar that fills from the left even in a right-to-left
 * layout, with its fill fraction taken from a current and a maximum value.
 */
package com.torberex.design.compose.component

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

/**
 * RTL 레이아웃 방향 설정 시에도 LTR 방향으로 표시하는 LinearProgressIndicator 컴포넌트
 *
 * @param currentProgress 현재 진행도
 * @param maxProgress 최대 진행도
 * @param color 진행 바 색상
 * @param trackColor 트랙 색상
 * @param modifier Modifier 객체
 */
@Composable
fun LtrLinearProgressbar(
    modifier: Modifier = Modifier,
    currentProgress: Float,
    maxProgress: Float,
    color: Color,
    trackColor: Color = ProgressIndicatorDefaults.linearTrackColor
) {
    // The left-to-right direction is provided only to the indicator inside this block, so the
    // surrounding screen keeps its own direction.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // The fill fraction is the plain ratio computed inside the progress lambda, so 40 of 100
        // gives 0.4.
        LinearProgressIndicator(
            progress = {
                val progress = currentProgress / maxProgress
                if (progress.isNaN()) {
                    // Zero over zero yields NaN, which is drawn as an empty bar instead.
                    0f
                } else {
                    progress
                }
            },
            modifier = modifier,
            color = color,
            trackColor = trackColor,
            strokeCap = StrokeCap.Round,
        )
    }
}

/**
 * Preview at 40 of 100, drawing the bar 0.4 full in blue over a gray track.
 */
@ThemePreview
@Composable
fun LtrLinearProgressbarPreview() {
    TorberexTheme {
        LtrLinearProgressbar(modifier = Modifier, currentProgress = 40f, maxProgress = 100f, color = Color.Blue, trackColor = Color.Gray)
    }
}
