/*
 * Tab click handler that scrolls the pager to this tab, marks it as selected in the shared
 * tabIndex, and then resets order info for tab 0 or loads the latest order info for any other tab.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class StorePurchaseTabClick(
    private val coroutineScope: CoroutineScope,
    private val index: Int,
    private val onClickResetOrderInfo: () -> Unit,
    private val onClickLoadLatestOrderInfo: () -> Unit,
    private val tabPagerState: PagerState,
    private val tabIndex: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // scrollToPage suspends, so it runs in the given scope, and tabIndex is updated without
        // waiting for the scroll to finish.
        coroutineScope.launch {
            tabPagerState.scrollToPage(index)
        }
        tabIndex.intValue = index

        // Every index other than 0, negative ones included, takes the load branch.
        if (index == 0) {
            onClickResetOrderInfo()
        } else {
            onClickLoadLatestOrderInfo()
        }
    }
}
