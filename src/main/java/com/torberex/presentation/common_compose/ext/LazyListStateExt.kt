/*
 * Guesses the scroll direction by comparing the list's first visible item and its offset with the
 * values seen at the last read. Each read makes the current position the new baseline.
 */
package com.torberex.presentation.common_compose.ext

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** True while the list is at rest or was last scrolled towards its top. */
@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // Both baselines survive recomposition and are keyed on this state, so a different
    // LazyListState starts from its own current position.
    var previousIndex by remember(this) { mutableIntStateOf(firstVisibleItemIndex) }
    var previousScrollOffset by remember(this) { mutableIntStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            // A change of item decides the answer: going from index 5 to 3 is upward. On the same
            // item, the offset decides: 120 to 80 is upward, and an equal offset counts as up too.
            if (previousIndex != firstVisibleItemIndex) {
                previousIndex > firstVisibleItemIndex
            } else {
                previousScrollOffset >= firstVisibleItemScrollOffset
            }.also {
                // The current position becomes the baseline for the next comparison.
                previousIndex = firstVisibleItemIndex
                previousScrollOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}
