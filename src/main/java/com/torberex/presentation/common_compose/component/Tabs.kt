/*
 * Draws a Material 3 tab row whose selected tab follows the pager's current page, with an
 * indicator placed from the separate tabIndex; each entry of the info list is passed with its
 * position to the caller's tab composable.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torberex.design.compose.theme.TorberexTheme

@Composable
fun Tabs(
    pagerState: PagerState,
    tabIndex: Int,
    tabInfoList: List<Any>,
    tabs: @Composable (index: Int, tabInfo: Any) -> Unit
) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        contentColor = TorberexTheme.colors.system.blue_0d7,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[tabIndex]),
                color = TorberexTheme.colors.system.blue_0d7
            )
        }
    ) {
        tabInfoList.forEachIndexed { index, tabInfo ->
            tabs(index, tabInfo)
        }
    }
}
