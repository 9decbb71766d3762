/*
 * Calls a supplied fetch callback when a list laid out by a LinearLayoutManager is scrolled near
 * its end. Each scroll event works out how many items lie past the last fully visible one and
 * saves that count, so fetch runs only when the count has changed since the previous event.
 */
package com.torberex.presentation.common.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagingScrollListener<T: RecyclerView.Adapter<*>>(
    private val pagingThreshold: Int = PAGING_THRESHOLD,
    private val fetch: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var currentLeftItem: Int = 0
    private var prevLeftItem: Int = 0

    private fun isLeftItemSizeChanged(): Boolean = currentLeftItem != prevLeftItem

    // Requests the next page once fewer than pagingThreshold items remain after the last fully visible one.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = (recyclerView.layoutManager as? LinearLayoutManager) ?: return
        recyclerView.adapter ?: return

        val lastVisibleItemIndex = manager.findLastCompletelyVisibleItemPosition()
        // For example, 30 items with index 22 fully visible leave 8, which is below the default
        // threshold of 10, so fetch runs. An index of -1 (no item fully visible) gives itemCount +
        // 1.
        currentLeftItem = (recyclerView.adapter?.itemCount ?: 0) - lastVisibleItemIndex

        if (isLeftItemSizeChanged() && (recyclerView.adapter?.itemCount ?: 0) > 0) {
            if (currentLeftItem < pagingThreshold) {
                fetch()
            }
        }

        prevLeftItem = currentLeftItem
    }

    companion object {
        private const val PAGING_THRESHOLD = 10
    }
}
