/*
 * Builds a wheel picker from a snapping LazyColumn whose rows all share one height. The list is
 * padded above and below so that its first and last rows can reach the centre. Two effects keep
 * the wheel and its caller in step: one animates to selectedItemPosition whenever it or itemCount
 * changes, and the other reports when a scroll starts and, once scrolling stops, the index of the
 * row nearest the centre.
 */
package com.torberex.presentation.translate.languagepicker

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.abs

/**
 * A vertical wheel of itemCount rows, rowCount of them visible, that snaps a row to its centre.
 * onScroll is called when a scroll starts, onScrollFinished with the centred row's index when it
 * stops; selectedItemPosition scrolls the wheel to that row.
 */
@Composable
fun WheelPicker(
    modifier: Modifier = Modifier,
    selectedItemPosition: Int = 0,
    size: DpSize = DpSize(128.dp, 128.dp),
    itemCount: Int,
    rowCount: Int,
    onScrollFinished: (index: Int) -> Unit = {},
    onScroll: () -> Unit = {},
    content: @Composable LazyItemScope.(index: Int) -> Unit,
) {
    // The starting row is clamped to 0..itemCount-1, and is 0 for an empty list; for example,
    // position 12 with 10 items starts at row 9.
    val listState = rememberLazyListState(selectedItemPosition.coerceIn(0, (itemCount - 1).coerceAtLeast(0)))
    val flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Center)
    // Every row gets an equal share of the height; 128.dp over 5 rows gives 25.6.dp.
    val rowHeight = size.height / rowCount

    LaunchedEffect(selectedItemPosition, itemCount) {
        // Unlike the starting row above, an out-of-range position is ignored here rather than
        // clamped.
        if (selectedItemPosition in 0 until itemCount) listState.animateScrollToItem(selectedItemPosition)
    }
    // Because the effect is keyed on the scroll flag, it runs again each time scrolling starts or
    // stops. Its first run, while idle at composition, also reports the centred row.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            onScroll()
        } else if (itemCount > 0) {
            val layoutInfo = listState.layoutInfo
            // This is the viewport's midpoint. The chosen row is the visible one whose middle
            // (offset plus half its size) lies closest to it.
            val center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
            layoutInfo.visibleItemsInfo
                .minByOrNull { abs(it.offset + it.size / 2 - center) }
                ?.let { onScrollFinished(it.index) }
        }
    }

    Box(modifier = modifier.size(size), contentAlignment = Alignment.Center) {
        LazyColumn(
            modifier = Modifier.size(size),
            state = listState,
            flingBehavior = flingBehavior,
            contentPadding = PaddingValues(vertical = rowHeight * (rowCount / 2)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items(itemCount) { index ->
                Box(
                    modifier = Modifier.size(size.width, rowHeight),
                    contentAlignment = Alignment.Center
                ) {
                    content(index)
                }
            }
        }
    }
}
