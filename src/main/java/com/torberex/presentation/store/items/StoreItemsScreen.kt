/*
 * Shows the store's products as a paged list under a category picker, fed by two streams from one
 * view model: a screen state that is Loading, Error or Loaded, and a paging flow of items. The
 * state decides whether the list or a full loading or error view shows. A Loaded state carries the
 * categories and the current one for the picker sheet. A pick in the sheet goes back to the view
 * model as an intent. Each row draws one product card and reports the product on click, and the
 * screen turns that into its id.
 */
package com.torberex.presentation.store.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.EmptyScreen
import com.torberex.presentation.common_compose.component.LoadStateFooter
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.common_compose.dialog.TextSelectionBottomSheet
import com.torberex.presentation.common_compose.dialog.SelectableText
import com.torberex.presentation.store.component.CategoryButton
import com.torberex.presentation.store.component.CategoryTag
import com.torberex.presentation.store.component.StoreThumbnail
import com.torberex.presentation.store.model.StoreItem
import com.torberex.presentation.store.model.StoreItemCategory

/**
 * The store's item list: a top bar (back, inquiry, order history), the category picker and the
 * paged items of the chosen category. Callbacks take the product id.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoreItemsScreen(
    viewModel: StoreItemsViewModel = hiltViewModel(),
    onBackClicked: () -> Unit,
    onInquiryClicked: (Int) -> Unit,
    onCartClicked: () -> Unit,
    onItemClicked: (Int) -> Unit,
) {
    // Collected only while the lifecycle is at least started, so a screen in the background stops
    // collecting.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The paging items are collected beside the screen state, so the list keeps its own refresh,
    // error and append states apart from it.
    val items = viewModel.storeItems.collectAsLazyPagingItems()
    // Skipping the partly expanded step makes the category sheet open fully at once.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saveable, so an open picker stays open after a configuration change. Only the category
    // button sets it, and a pick or a dismiss clears it.
    var isSheetOpen by rememberSaveable { mutableStateOf(false) }

    Column(modifier = Modifier.background(TorberexTheme.colors.background.groupedBase)) {
        TorberexTopAppBar(
            titleString = LangSet["deals"],
            navigationIcon = {
                IconButton(onClick = onBackClicked, content = `ComposableSingletons$StoreItemsScreenKt`.lambda_1)
            },
            actions = {
                IconButton(
                    // -1: an inquiry not about one product yet; the inquiry screen lets the user pick it.
                    onClick = { onInquiryClicked(-1) },
                    content = `ComposableSingletons$StoreItemsScreenKt`.lambda_2
                )
                IconButton(onClick = onCartClicked, content = `ComposableSingletons$StoreItemsScreenKt`.lambda_3)
            }
        )

        // Binding state to current lets the Loaded branch and the lambdas below read its
        // categories through a smart cast of that one value.
        when (val current = state) {
            StoreItemsState.Loading -> LoadingScreen()
            StoreItemsState.Error -> NetworkErrorScreen {
                // The error of the screen state retries through OnRefresh, while the list's own
                // error view below retries the paging items.
                viewModel.dispatch(StoreItemsIntent.OnRefresh)
            }

            is StoreItemsState.Loaded -> {
                // The button shows the current category's name, and tapping it only opens the
                // sheet; the category changes only on a pick in the sheet.
                StoreItemsLoaded(
                    items = items,
                    selectedCategory = current.currentCategory.name,
                    onCategoryClick = { isSheetOpen = true },
                    onItemClick = { onItemClicked(it.id) }
                )

                // Drawn only inside the Loaded branch. If the state leaves Loaded while the flag
                // is true, the sheet goes away and comes back with the next Loaded state.
                if (isSheetOpen) {
                    TextSelectionBottomSheet(
                        title = LangSet["list"],
                        items = current.categories.map {
                            // One row per category in the order of current.categories, with the
                            // current one marked by equality. The picked index maps back to the
                            // same list, so index 1 sends the second category.
                            SelectableText(content = it.name, selected = current.currentCategory == it)
                        },
                        onItemClick = { index ->
                            isSheetOpen = false
                            viewModel.dispatch(StoreItemsIntent.CategorySelected(current.categories[index]))
                        },
                        onDismissRequest = { isSheetOpen = false },
                        sheetState = sheetState,
                    )
                }
            }
        }
    }
}

/**
 * The body of a loaded state: the category button on top, then the list or a full view for the
 * paging refresh state. Only refresh picks the full views, while append progress and errors go to
 * the footer row.
 */
@Composable
internal fun StoreItemsLoaded(
    modifier: Modifier = Modifier,
    items: LazyPagingItems<StoreItem>,
    selectedCategory: String,
    onCategoryClick: () -> Unit = {},
    onItemClick: (StoreItem) -> Unit = {},
) {
    Column(
        modifier = modifier.background(TorberexTheme.colors.background.groupedUpperBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CategoryButton(
            title = selectedCategory,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = onCategoryClick
        )
        // The order matters: a count of zero reads as "no entries" only when refresh is neither
        // loading nor failed, so a first load shows the loading view rather than the empty text.
        when {
            items.loadState.refresh is LoadState.Loading -> LoadingScreen()
            items.loadState.refresh is LoadState.Error -> NetworkErrorScreen { items.retry() }
            items.itemCount == 0 -> EmptyScreen(text = LangSet["no_entry"])
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(count = items.itemCount) { index ->
                    val item = items[index]
                    // Paging gives null for placeholder slots, which show nothing.
                    if (item != null) {
                        StoreItem(item = item, onClick = { onItemClick(item) })
                    }
                }
                // The footer is always the last row and follows the append state, so a failed next
                // page is retried there while the loaded rows stay.
                item {
                    LoadStateFooter(loadState = items.loadState.append, onRetryClick = { items.retry() })
                }
            }
        }
    }
}

/**
 * One item card: thumbnail (with a banner for event and donation items and a sold-out layer),
 * head title, title and price in points.
 */
@Composable
internal fun StoreItem(
    item: StoreItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // clickable comes before padding, so the whole card, padding included, takes the tap.
    Row(
        modifier = modifier
            .background(TorberexTheme.colors.background.groupedUpperBase)
            .clickable { onClick() }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The Box stacks its children in order: the thumbnail first, then the banner, then the
        // sold-out layer over both.
        Box(modifier = Modifier.size(100.dp), contentAlignment = Alignment.TopStart) {
            StoreThumbnail(url = item.thumbnail, contentDescription = item.title)
            // Event and donation items get a banner with their category name, each type with its
            // own background colour; other types show no banner.
            if (item.type == StoreItemType.Event || item.type == StoreItemType.Donation) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (item.type == StoreItemType.Event) Color(0x7FFF3333) else Color(0x7FFF9600)
                        )
                        .padding(vertical = 4.dp),
                    text = item.category.name,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
            // A sold-out item gets a dark layer with the sold-out text over the whole thumbnail,
            // and the card stays clickable.
            if (item.isSoldOut) {
                Text(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.4f))
                        .align(Alignment.Center),
                    text = LangSet["sold_out"],
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
        }
        // weight(1f) gives the text column all the width left beside the fixed 100 dp thumbnail.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp, 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // trim drops every leading and trailing bracket, so "[Head]" shows as "Head" and
            // "[[A]]" as "A"; brackets inside the text stay.
            CategoryTag(name = item.headTitle.trim('[', ']'))
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = item.title,
                color = TorberexTheme.colors.label.onBgPrimary,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.size(4.dp))
            // The Int point price is formatted for display by toPoint.
            Text(
                text = item.priceByPoint.toPoint(),
                color = TorberexTheme.colors.system.blue
            )
        }
    }
}

/** The sample item of this screen's previews. */
internal val previewItem = StoreItem(
    id = 0,
    type = StoreItemType.Donation,
    category = StoreItemCategory(0, "Donation"),
    isSoldOut = false,
    price = 0.0,
    priceByPoint = 1000,
    title = "Title",
    headTitle = "[Head]",
    thumbnail = "",
    isShipping = false,
    isOverseasItem = false,
    tel = "",
    address = "",
    email = "",
    isValid = true
)
