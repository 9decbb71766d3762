/*
 * Shows a paged list of store inquiries under a top bar whose back button calls onNavPopback. The
 * view model's paging flow is collected into LazyPagingItems, and the refresh load state picks
 * what fills the rest of the column: an error screen that retries, a loading screen, or the loaded
 * list. The loaded list shows an empty message when there are no items; otherwise it shows rows
 * with dividers and a footer that follows the append state.
 */
package com.torberex.presentation.store.inquiry.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.coroutineScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.EmptyScreen
import com.torberex.presentation.common_compose.component.LoadStateFooter
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.store.R
import com.torberex.presentation.store.inquiry.history.component.InquiryItem
import com.torberex.presentation.store.model.StoreInquiryItem

import kotlinx.coroutines.flow.flowOf

@Composable
fun StoreInquiryListScreen(
    viewModel: StoreInquiryListViewModel = hiltViewModel(),
    onNavPopback: () -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current
    // Collection runs in the coroutine context of the current lifecycle owner's scope instead of
    // the default context.
    val items = viewModel
        .storeInquires
        .collectAsLazyPagingItems(
            lifecycle.lifecycle.coroutineScope.coroutineContext
        )

    Column {
        TorberexTopAppBar(
            titleString = LangSet.get("answers"),
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ico_back_v2),
                        contentDescription = null
                    )
                }
            }
        )

        // Only the refresh state drives the full-screen choice, so a failure while fetching later
        // pages keeps the list visible and shows up in the footer instead.
        when(items.loadState.refresh) {
            is LoadState.Error -> {
                NetworkErrorScreen(
                    onClick = {
                        items.retry()
                    }
                )
            }
            is LoadState.Loading -> {
                LoadingScreen()
            }
            is LoadState.NotLoading -> {
                StoreInquiryListLoaded(items = items)
            }
            else -> {}
        }
    }
}

@Composable
private fun StoreInquiryListLoaded(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<StoreInquiryItem>
) {
    // Reaching here with zero items means the refresh finished without errors and returned
    // nothing, for example an empty first page, so the "no_history" text is shown.
    if(items.itemCount  == 0) {
        EmptyScreen(
            text = LangSet.get("no_history"),
            modifier = modifier
        )
    } else {
        LazyColumn(modifier = modifier) {
            items(
                count = items.itemCount,
                key = items.itemKey(),
                contentType = items.itemContentType()
            ) { index ->
                items[index]?.let {
                    // A null entry renders nothing, so that row gets no divider either.
                    InquiryItem(inquiry = it)
                    FltDivider()
                }
            }
            item {
                // This footer is always the last item. It reflects the append state, and retry
                // asks the pager to reload the failed pages.
                LoadStateFooter(
                    loadState = items.loadState.append,
                    onRetryClick = {
                        items.retry()
                    }
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun StoreInquiryListLoadedPreview(
    @PreviewParameter(StoreInquiryListStateProvider::class) list: List<StoreInquiryItem>
) {
    TorberexTheme {
        // PagingData.from wraps a fixed list, so the preview renders the loaded layout directly
        // without any paging source.
        StoreInquiryListLoaded(modifier = Modifier, items = flowOf(PagingData.from(list)).collectAsLazyPagingItems())
    }
}
