/*
 * Draws a horizontal dashed line across the full available width in a Compose canvas, with color,
 * stroke thickness and dash lengths given in pixels, and shows it in a themed preview.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16

@Composable
fun DottedLine(
    modifier: Modifier = Modifier,
    color: Color = TorberexTheme.colors.label.onBgTertiary,
    strokeWidth: Float = 4f,
    dotWidth: Float = 10f,
    dotGap: Float = 10f,
) {
    Box {
        // The line runs along y = size.height, the canvas bottom edge, and the stroke is centred
        // on it, so half its thickness lies below the canvas bounds.
        Canvas(modifier = modifier.fillMaxWidth()) {
            // Intervals alternate on and off lengths from phase 0 at x = 0, so the defaults give
            // 10 px dashes separated by 10 px gaps.
            drawLine(
                color = color,
                start = Offset(x = 0f, y = size.height),
                end = Offset(x = size.width, y = size.height),
                strokeWidth = strokeWidth,
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(dotWidth, dotGap),
                    phase = 0f,
                )
            )
        }
    }
}

@ThemePreview
@Composable
fun DottedLinePreview() {
    // The padding keeps the previewed line clear of the preview edges.
    Box(modifier = Modifier.padding(space16)) {
        DottedLine()
    }
}
