/*
 * Draws a rounded tooltip box in one color, with a triangular arrow in the same color at one of
 * the six TooltipAlignment positions. Dp sizes are converted to pixels during composition. The
 * drawBehind lambda then picks an anchor on the top or bottom edge and builds the triangle from
 * that point. For top alignments the arrow size is negated so the triangle flips upward. A preview
 * shows the bottom-centered case.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

/**
 * Tooltip box filled with color, with an arrow of the same color drawn behind it at the given alignment.
 * Top arrows use a negative size so the arrow points upwards.
 */
@Composable
fun TooltipPopup(
    modifier: Modifier = Modifier,
    arrowAlignment: TooltipAlignment,
    arrowSize: Dp = 6.dp,
    arrowPadding: Dp = 20.dp,
    color: Color = TorberexTheme.colors.system.inverse,
    content: @Composable () -> Unit
) {
    val localDensity = LocalDensity.current
    // The tip is drawn at offset.y + arrowSizePx, so a negative value puts it above the edge; for
    // example, 6.dp at density 2 gives -12f for TOP.
    val arrowSizePx = when (arrowAlignment) {
        TooltipAlignment.TOP, TooltipAlignment.TOP_LEFT, TooltipAlignment.TOP_RIGHT -> localDensity.run { -arrowSize.toPx() }
        else -> localDensity.run { arrowSize.toPx() }
    }
    val arrowPaddingPx = localDensity.run { arrowPadding.toPx() }

    Box(
        modifier = modifier
            .padding(bottom = arrowSize)
            .drawBehind {
                // The anchor is the middle of the arrow's base, at y = 0 or y = size.height; for
                // example, with width 200 and 40 px of padding, TOP_RIGHT sits at x = 160.
                val offset = when (arrowAlignment) {
                    TooltipAlignment.TOP -> {
                        Offset(size.width / 2, 0f)
                    }
                    TooltipAlignment.TOP_LEFT -> {
                        Offset(arrowPaddingPx, 0f)
                    }
                    TooltipAlignment.TOP_RIGHT -> {
                        Offset(size.width - arrowPaddingPx, 0f)
                    }
                    TooltipAlignment.BOTTOM -> {
                        Offset(size.width / 2, size.height)
                    }
                    TooltipAlignment.BOTTOM_LEFT -> {
                        Offset(arrowPaddingPx, size.height)
                    }
                    TooltipAlignment.BOTTOM_RIGHT -> {
                        Offset(size.width - arrowPaddingPx, size.height)
                    }
                }

                val path = Path()
                // The base spans offset.x ± arrowSizePx and the tip lies arrowSizePx off the edge,
                // so the arrow is twice as wide as it is tall.
                path.moveTo(offset.x, offset.y)
                path.lineTo(offset.x + arrowSizePx, offset.y)
                path.lineTo(offset.x, offset.y + arrowSizePx)
                path.lineTo(offset.x - arrowSizePx, offset.y)
                path.lineTo(offset.x, offset.y)

                drawPath(path, color)
                path.close()
            }
            .widthIn(max = 240.dp)
            .background(color, RoundedCornerShape(10.dp))
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * Renders an 8.dp bottom-centered arrow around a sample text.
 */
@ThemePreview
@Composable
fun TooltipPopupPreview() {
    TorberexTheme {
        TooltipPopup(
            modifier = Modifier.padding(10.dp),
            arrowAlignment = TooltipAlignment.BOTTOM,
            arrowSize = 8.dp,
            content = {
                Text(text = "Jane Doe", color = TorberexTheme.colors.system.inverse, modifier = Modifier.padding(10.dp))
            }
        )
    }
}
