/*
 * Two drawing and input modifiers: a click handler without a ripple, and a dashed rounded border
 * drawn behind the content.
 */
package com.torberex.presentation.common_compose.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** A click without the ripple indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives each use its own remembered interaction source. A null indication means a
    // press shows no visual feedback.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick
    )
}

/** A dashed rounded-rectangle border drawn behind the content. */
fun Modifier.dashedBorder(
    color: Color,
    width: Dp,
    dashLength: Dp,
    gapLength: Dp,
    cornerRadius: Dp
): Modifier = drawBehind {
    // The dash and gap lengths are turned into pixels for the current density. A phase of 0 makes
    // the pattern start at the path's start.
    val stroke = Stroke(
        width = width.toPx(),
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx()), 0f)
    )
    // The stroke is centred on the outline of the drawing area, so half of its width falls outside
    // the content's bounds.
    drawRoundRect(color = color, style = stroke, cornerRadius = CornerRadius(cornerRadius.toPx()))
}
