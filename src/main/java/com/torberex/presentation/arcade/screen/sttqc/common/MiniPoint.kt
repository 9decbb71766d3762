/*
 * Draws an orange rounded badge with the given text and a small triangular pointer under its
 * bottom edge, at the left corner for left-to-right or the right corner when isRtl is true. The
 * badge's size is not known until it has been drawn once. The draw lambda writes that size into
 * remembered state, which triggers a recomposition. The recomposition then shifts the badge left
 * by its own width minus 16dp, so only a 16dp strip stays in its original place.
 */
package com.torberex.presentation.arcade.screen.sttqc.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.ext.toPx

@Composable
fun MiniPoint(modifier: Modifier = Modifier, isRtl: Boolean, point: String) {
    // Pixel sizes of the pointer: it reaches 3px below the badge and spans 8px along the bottom
    // edge.
    val arrowHeight = 3.toPx()
    val arrowWidth = 8.toPx()
    val orangeColor = TorberexTheme.colors.system.orange

    // Holds the last drawn Box size in dp; the (0.dp, 0.dp) starting value marks "not yet
    // measured".
    val componentCoordinates = remember {
        mutableStateOf(Pair(0.dp, 0.dp))
    }

    // Draws the small arrow under the badge and records the measured size of the badge
    val drawArrow: DrawScope.() -> Unit = remember(isRtl, arrowWidth, componentCoordinates, arrowHeight, orangeColor) {
        {
            val path = Path()
            // The tip point sits on the bottom edge: at x = arrowWidth for left-to-right, or at
            // the far right edge for right-to-left.
            val tip = Offset(if (isRtl) size.width else arrowWidth.toFloat(), size.height)
            // Writing state inside a draw pass is what drives the second composition that computes
            // the real offset.
            componentCoordinates.value =
                Pair(size.width.toInt().toDp(), size.height.toInt().toDp())
            path.moveTo(tip.x, tip.y)
            if (isRtl) {
                // Right-to-left triangle: from the bottom-right corner down 3px, then back up to
                // 8px left along the bottom edge.
                path.lineTo(tip.x, tip.y + arrowHeight)
                path.lineTo(tip.x - arrowWidth, tip.y)
            } else {
                // Left-to-right triangle: from x = 8px down to (0, height + 3), then up to (0,
                // height).
                path.lineTo(tip.x - arrowWidth, tip.y + arrowHeight)
                path.lineTo(tip.x - arrowWidth, tip.y)
            }
            path.lineTo(tip.x, tip.y)
            drawPath(
                path = path,
                color = orangeColor,
            )
            path.close()
        }
    }

    // Until the badge has been drawn once and its size is known, keep it pushed off-screen
    val xPx = if (componentCoordinates.value == Pair(0.dp, 0.dp)) {
        // Once measured, a 40dp wide badge gets an offset of -40dp + 16dp = -24dp.
        Int.MAX_VALUE.dp
    } else {
        -componentCoordinates.value.first + 16.dp
    }

    Box(
        modifier = modifier
            .drawBehind(drawArrow)
            .offset(x = xPx),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .background(
                    orangeColor,
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(horizontal = 4.dp),
            text = point,
            style = TorberexTheme.typos.bold.font11,
            color = TorberexTheme.colors.system.white
        )
    }
}

@ThemePreview
@Composable
private fun MiniPointPreview() {
    TorberexTheme {
        MiniPoint(isRtl = false, point = "12")
    }
}
