/*
 * Shows the items in a lazy column with a footer, and asks the caller for more when scrolling
 * nears the end. A derived flag compares the last visible index with the total count, and an
 * effect keyed on that flag calls fetchNext.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

@Composable
fun <T> Paging(
    items: List<T>,
    fetchNext: () -> Unit,
    canPaginate: () -> Boolean,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    key: ((item: T) -> Any)? = null,
    threshold: Int = 10,
    pageSize: Int = 20,
    footerContent: @Composable () -> Unit = {},
    itemContent: @Composable LazyItemScope.(T) -> Unit
) {

    // The latest caller's check, so a list that reached its end stops asking for pages
    val currentCanPaginate = rememberUpdatedState(canPaginate)

    // True once the last visible item is within `threshold` items of the end of the list
    val shouldStartPagination = remember {
        derivedStateOf {
            if (currentCanPaginate.value()) {
                // With nothing laid out, the index falls back to -pageSize and no fetch starts;
                // e.g. -20 >= 1 - 10 is false. With 30 items plus footer (31), index 21 gives 21
                // >= 21, true.
                val lastIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                (lastIndex ?: -pageSize) >= state.layoutInfo.totalItemsCount - threshold
            } else false
        }
    }

    // Restarts only when the flag flips, so each false-to-true change fetches once.
    LaunchedEffect(key1 = shouldStartPagination.value) {
        if (shouldStartPagination.value) {
            fetchNext()
        }
    }

    LazyColumn(
        modifier = modifier,
        state = state
    ) {
        items(items, key = key) {
            itemContent(it)
        }

        // The footer is one more list item and so counts in totalItemsCount.
        item {
            footerContent()
        }
    }
}
