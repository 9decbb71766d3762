/*
 * Shows the user's store orders as a paged list under a top bar with a back button. The screen
 * collects the view model's paging flow into LazyPagingItems and lets the refresh load state
 * choose between an error screen, a loading screen and the list. The list shows an empty message
 * when no items are loaded. Otherwise it shows one row and divider per order, followed by a footer
 * for the append state. Tapping a row passes that order's id to the navigation callback.
 */
package com.torberex.presentation.store.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.coroutineScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.EmptyScreen
import com.torberex.presentation.common_compose.component.LoadStateFooter
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.store.history.component.SampleStoreOrderProvider
import com.torberex.presentation.store.history.component.StoreOrderHistoryItem
import com.torberex.presentation.store.model.StorePurchasedItem
import kotlinx.coroutines.flow.flowOf

@Composable
fun StoreOrderHistoryScreen(
    model: StoreOrderHistoryViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToStoreOrderDetail: (orderId: Long) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Items are collected in the lifecycle owner's coroutine context, passed explicitly rather
    // than using the default context.
    val items = model.storeOrderHistories.collectAsLazyPagingItems(lifecycleOwner.lifecycle.coroutineScope.coroutineContext)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TorberexTopAppBar(
            title = LangSet.get("my_orders"),
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        )

        // Only the refresh state decides the whole body. Once the first load finishes, the list
        // stays on screen while later pages load, and their progress or failure shows in the
        // footer instead. retry() re-runs the failed load.
        when (items.loadState.refresh) {
            is LoadState.Error -> NetworkErrorScreen(
                onClick = { items.retry() }
            )
            is LoadState.Loading -> LoadingScreen()
            is LoadState.NotLoading -> StoreOrderHistoryLoaded(
                orderItems = items,
                onItemClick = {
                    onNavigateToStoreOrderDetail(it.orderId)
                }
            )
        }
    }
}

@Composable
private fun StoreOrderHistoryLoaded(
    modifier: Modifier = Modifier,
    orderItems: LazyPagingItems<StorePurchasedItem>,
    onItemClick: (StorePurchasedItem) -> Unit = {}
) {
    // This branch is reached only after refresh has finished, so a count of zero means the first
    // load returned no orders rather than still loading.
    if (orderItems.itemCount == 0) {
        EmptyScreen(
            LangSet.get("no_orders"),
            modifier
        )
    } else {
        LazyColumn(
            modifier = modifier
        ) {
            // Reading orderItems[index] tells paging which position is visible, which is what
            // triggers loading further pages as the user scrolls. Null placeholders render
            // nothing.
            items(
                count = orderItems.itemCount,
                key = orderItems.itemKey(),
                contentType = orderItems.itemContentType()
            ) { index ->
                orderItems[index]?.let { item ->
                    StoreOrderHistoryItem(
                        item = item,
                        onClick = {
                            onItemClick(item)
                        }
                    )
                    // A divider follows every loaded row, including the last one before the
                    // footer.
                    FltDivider()
                }
            }

            // The footer is one trailing item, so it scrolls with the rows and appears only at the
            // end of the list.
            item {
                LoadStateFooter(
                    loadState = orderItems.loadState.append,
                    onClick = {
                        orderItems.retry()
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun StoreOrderHistoryLoadedPreview(
    @PreviewParameter(SampleStoreOrderProvider::class) item: StorePurchasedItem
) {
    // The preview has no loaded language data, so these labels are filled in for the row component
    // to look up.
    LangSet.set(
        mapOf(
            "option" to "옵션",
            "quantity" to "수량",
            "status" to "상태",
            "total" to "합계",
            "paypal_review" to "처리중",
        )
    )
    TorberexTheme {
        // PagingData.from gives a fixed list of three copies of the sample order, so the preview
        // renders rows without a view model or network.
        StoreOrderHistoryLoaded(
            orderItems = flowOf(
                PagingData.from(
                    listOf(
                        item, item, item
                    )
                )
            ).collectAsLazyPagingItems()
        )
    }
}
