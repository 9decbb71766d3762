/*
 * Shows a content surface that can be dragged sideways to uncover a row of action buttons placed
 * underneath it at the end edge. The surface position is held in an Animatable offset, stored as a
 * positive distance from 0 (closed) to the measured width of the action row (fully open). Drag
 * deltas snap the offset within that range. On release, the offset animates to whichever end is
 * nearer and the matching callback fires. The isRevealed parameter also drives the animation from
 * outside, so a parent that keeps this flag in sync with the callbacks controls the open state.
 */
package com.torberex.presentation.translate.common

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.translate.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

@Composable
fun SwipeableItemWithActions(
    modifier: Modifier = Modifier,
    isRevealed: Boolean,
    isRtl: Boolean,
    actions: @Composable () -> Unit = {},
    onExpanded: () -> Unit = {},
    onCollapsed: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Holds the action row's width in pixels and stays 0 until onSizeChanged measures it. While it
    // is 0, the clamp pins the offset at 0, so nothing can be revealed.
    var contextMenuWidth by remember { mutableFloatStateOf(0f) }
    val offset = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the width as well as the flag. Suppose isRevealed is already true: the effect first
    // animates to 0 while the width is unmeasured, then restarts and animates to, say, 96 once the
    // row reports its width.
    LaunchedEffect(isRevealed, contextMenuWidth) {
        offset.animateTo(if (isRevealed) contextMenuWidth else 0f)
    }

    // The minimum intrinsic height lets the box take its height from its children instead of its
    // constraints.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        contentAlignment = Alignment.CenterStart
    ) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .offset {
                    // The offset is negated so that a growing offset moves the surface away from
                    // the end edge, uncovering the row aligned at CenterEnd.
                    IntOffset(offset.value.roundToInt() * -1, 0)
                }
                .pointerInput(contextMenuWidth) {
                    // In LTR, a drag toward the start gives a negative dragAmount, which is
                    // negated so the offset grows. For example, offset 30 with a delta of -20
                    // gives 50, always clamped to 0..width. Each delta snaps inside its own
                    // launched coroutine.
                    detectHorizontalDragGestures(
                        onDragEnd = {
                            if (offset.value >= contextMenuWidth / 2.0f) {
                                coroutineScope.launch {
                                    offset.animateTo(contextMenuWidth)
                                    // Runs only after the animation has finished. A parent that
                                    // then sets isRevealed to true restarts the effect with a
                                    // target equal to the current value.
                                    onExpanded()
                                }
                            } else {
                                coroutineScope.launch {
                                    offset.animateTo(0f)
                                    // Also fires on a release that was already fully closed, so
                                    // callers may receive repeated collapse notifications.
                                    onCollapsed()
                                }
                            }
                        },
                        onHorizontalDrag = { _, dragAmount ->
                            coroutineScope.launch {
                                // Dragging toward the start edge reveals the actions, mirrored for RTL
                                offset.snapTo(
                                    targetValue = (offset.value + if (!isRtl) dragAmount * -1 else dragAmount)
                                        .coerceIn(0f, contextMenuWidth)
                                )
                            }
                        },
                    )
                },
            shape = RoundedCornerShape(12.dp),
            color = TorberexTheme.colors.background.defaultBase,
            content = {
                content()
            }
        )

        // Drawn beneath the surface, which has a zIndex of 1. Its measured width is the full
        // reveal distance.
        Row(
            modifier = Modifier
                .onSizeChanged {
                    contextMenuWidth = it.width.toFloat()
                }
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            actions()
        }
    }
}

@ThemePreview
@Composable
private fun SwipeableItemWithActionsPreview() {
    TorberexTheme {
        // Preview-local state that the callbacks write back into, so a finished swipe stays open
        // or closed across recompositions.
        var isRevealed by remember { mutableStateOf(false) }

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            SwipeableItemWithActions(
                modifier = Modifier.padding(horizontal = 24.dp),
                isRevealed = isRevealed,
                isRtl = false,
                actions = {
                    IconButton(
                        modifier = Modifier.size(40.dp),
                        onClick = {}
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_new_system_pin_fill_20),
                            contentDescription = null,
                        )
                    }
                },
                onExpanded = {
                    isRevealed = true
                },
                onCollapsed = {
                    isRevealed = false
                },
                content = {
                    Text(
                        modifier = Modifier.padding(vertical = 10.dp, horizontal = 12.dp),
                        text = "Kutu Kutu Dubidubidu Daba Daba Dabai Brawl Stars",
                    )
                }
            )
        }
    }
}
