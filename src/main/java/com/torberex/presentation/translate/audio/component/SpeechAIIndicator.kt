/*
 * Draws a speech mark on a Canvas as four vertical rounded bars, spaced evenly across the width,
 * with their lengths set by fixed fractions of the height. The style enum picks how each bar is
 * painted, and Solid, a single round-capped line, is its only value.
 */
package com.torberex.presentation.translate.audio.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

/**
 * How the bars of [SpeechAIIndicator] are filled.
 */
enum class IndicatorStyle {
    Solid
}

/**
 * The speech mark of the record button: vertical rounded bars of different heights, centred in a
 * square of [size].
 */
@Composable
fun SpeechAIIndicator(
    style: IndicatorStyle,
    size: Dp,
    barWidth: Dp,
    color: Color,
    modifier: Modifier = Modifier,
) {
    Canvas(modifier = modifier.size(size)) {
        val barWidthPx = barWidth.toPx()
        val heights = listOf(0.4f, 0.8f, 1f, 0.6f)
        // Each bar gets an equal column of the width and sits at the column's centre. For a width
        // of 40 px, step is 10 and the bars fall at x = 5, 15, 25 and 35.
        val step = this.size.width / heights.size
        heights.forEachIndexed { index, ratio ->
            val x = step * index + step / 2
            // The stroke width is subtracted before scaling because each round cap reaches half a
            // stroke past its end point. A ratio-1 bar then spans (h - w) plus two half caps,
            // which is exactly h, so the tallest bar touches the top and bottom edges without
            // being clipped.
            val half = (this.size.height - barWidthPx) * ratio / 2
            val centerY = this.size.height / 2
            when (style) {
                IndicatorStyle.Solid -> drawLine(
                    color = color,
                    start = Offset(x, centerY - half),
                    end = Offset(x, centerY + half),
                    strokeWidth = barWidthPx,
                    cap = StrokeCap.Round,
                )
            }
        }
    }
}
