/*
 * Draws a horizontally scrollable tab row for tabs backed by a pager, with a blue underline
 * indicator and a separator-coloured divider. The caller supplies the list of tab data and a
 * lambda that draws each Tab, so selection styling and click handling stay with the caller. The
 * row's selected index is read from pagerState.currentPage, while the indicator's position comes
 * from the separate tabIndex argument.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme

// Tab content that draws nothing for the given index and item.
internal val scrollableTabsEmptyContent: @Composable (Int, Any?) -> Unit = { _, _ -> }

@Composable
fun <T> ScrollableTabs(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabIndex: Int,
    tabInfoList: List<T>,
    containerColor: Color = TabRowDefaults.primaryContainerColor,
    tabs: @Composable (index: Int, tab: T) -> Unit = { _, _ -> },
) {
   ScrollableTabRow(
       selectedTabIndex = pagerState.currentPage,
       modifier = modifier,
       containerColor = containerColor,
       contentColor = TorberexTheme.colors.system.blue,
       edgePadding = 0.dp,
       indicator = { tabPositions: List<TabPosition> ->
           TabRowDefaults.SecondaryIndicator(
               modifier = with(TabRowDefaults) {
                   // tabIndex must be a valid index into tabPositions, which has one entry per tab
                   // drawn; with three tabs, a tabIndex of 3 throws an index exception.
                   Modifier.tabIndicatorOffset(tabPositions[tabIndex])
               },
               color = TorberexTheme.colors.system.blue
           )
       },
       divider = {
           HorizontalDivider(
               color = TorberexTheme.colors.separator
           )
       },
   ) {
       // Tabs are drawn in list order with their index, so the index each lambda call receives
       // matches that tab's position in tabPositions.
       tabInfoList.forEachIndexed { index, tab ->
           tabs(index, tab)
       }
   }
}

@ThemePreview
@Composable
fun ScrollableTabsPreview() {
    val pagerState = rememberPagerState(pageCount = { 3 })
    ScrollableTabs(
        pagerState = pagerState,
        tabIndex = 0,
        tabInfoList = listOf("first", "second", "third"),
        tabs = { index: Int, tab: String ->
            Tab(
                text = { Text(text = tab) },
                selected = index == 0,
                onClick = {},
                selectedContentColor = TorberexTheme.colors.system.blue,
                unselectedContentColor = TorberexTheme.colors.label.onBgSecondary,
            )
        }
    )
}
