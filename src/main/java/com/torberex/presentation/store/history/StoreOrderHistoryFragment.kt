/*
 * Shows the signed-in user's paged store order history as a Compose screen hosted by a fragment.
 * The fragment's RootContent renders StoreOrderHistoryScreen, which looks that fragment up from
 * the current view, both to tie paging collection to its view lifecycle scope and to navigate. The
 * refresh load state picks one of three views: a retryable network error, a loading screen, or the
 * loaded list. The loaded list shows an empty screen for zero items; otherwise it shows one
 * tappable row per order, plus a trailing spinner while more pages append. Previews feed sample
 * orders through a fixed PagingData flow, so they never touch the fragment or view model.
 */
package com.torberex.presentation.store.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import dagger.hilt.android.AndroidEntryPoint
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ComposableFragment
import com.torberex.presentation.common_compose.component.EmptyScreen
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.store.ext.displayStatusFor
import com.torberex.presentation.store.history.component.SampleStoreOrderProvider
import com.torberex.presentation.store.model.StorePurchasedItem
import kotlinx.coroutines.flow.flowOf
import kotlin.collections.mapOf

/**
 * My store orders (torberex://store/history); the screen finds this fragment for its navigation.
 */
@AndroidEntryPoint(ComposableFragment::class)
class StoreOrderHistoryFragment : Hilt_StoreOrderHistoryFragment() {

    /**
     * The base ComposableFragment calls this to supply the fragment's UI; it only delegates to the
     * screen composable.
     */
    @Composable
    override fun RootContent() {
        StoreOrderHistoryScreen()
    }
}

@Composable
fun StoreOrderHistoryScreen(
    viewModel: StoreOrderHistoryViewModel = viewModel()
) {
    // findFragment walks up from the hosting view, so this screen can only be composed inside a
    // StoreOrderHistoryFragment. The previews below therefore render StoreOrderHistoryLoaded,
    // which needs no fragment.
    val fragment = LocalView.current.findFragment<StoreOrderHistoryFragment>()
    // Collecting in the fragment's view lifecycle scope context ties paging collection to that
    // view lifecycle rather than to the composition alone.
    val orderList = viewModel.storeOrderHistories.collectAsLazyPagingItems(fragment.viewLifecycleScope.coroutineContext)

    Column {
        TorberexTopAppBar(
            titleString = LangSet["my_orders"],
            navigationIcon = {
                IconButton(onClick = { fragment.findNavController().popBackStack() }) {
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        )

        // Only the refresh state drives the whole-screen switch; append progress is handled inside
        // the list by its trailing item.
        when (orderList.loadState.refresh) {
            is LoadState.Error -> {
                // retry re-requests the load that failed, which moves refresh back to Loading and
                // so shows the spinner again.
                NetworkErrorScreen(onClick = { orderList.retry() })
            }

            is LoadState.Loading -> {
                LoadingScreen()
            }

            is LoadState.NotLoading -> {
                // Navigation passes only the orderId; the detail destination loads everything else
                // itself.
                StoreOrderHistoryLoaded(
                    orderItems = orderList,
                    onItemClick = { order ->
                        fragment.navigate(
                            StoreOrderHistoryFragmentDirections.actionStoreOrderHistoryToStoreOrderDetail(
                                order.orderId
                            )
                        )
                    }
                )
            }

            else -> {}
        }
    }
}

@Composable
private fun StoreOrderHistoryLoaded(
    modifier: Modifier = Modifier,
    orderItems: LazyPagingItems<StorePurchasedItem>,
    onItemClick: (StorePurchasedItem) -> Unit = {}
) {
    val itemCount = orderItems.itemCount
    // This runs only once refresh is NotLoading, so a count of zero means the loaded data holds no
    // orders rather than that loading is still under way.
    if (itemCount == 0) {
        EmptyScreen(
            text = LangSet["no_orders"],
            modifier = modifier
        )
    } else {
        LazyColumn(modifier = modifier) {
            items(
                count = orderItems.itemCount,
                key = orderItems.itemKey(),
                contentType = orderItems.itemContentType()
            ) { index ->
                val item = orderItems[index] ?: return@items
                StoreOrderHistoryItem(
                    item = item,
                    onClick = {
                        onItemClick(item)
                    }
                )
            }

            // This item always exists at the list's end. It draws a spinner only while the next
            // page is appending and is empty otherwise.
            item {
                if (orderItems.loadState.append is LoadState.Loading) {
                    LoadingScreen()
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun StoreOrderHistoryLoadedPreview(
    @PreviewParameter(SampleStoreOrderProvider::class) orders: StorePurchasedItem
) {
    // Preview-only strings so the labels resolve without the app's language data; keys not set
    // here, such as the title, are not provided by this preview.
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
        // PagingData.from yields static data already in NotLoading, so itemCount is 3 and the
        // non-empty branch renders three copies of the sample order.
        StoreOrderHistoryLoaded(
            orderItems = flowOf(
                PagingData.from(
                    listOf(
                        orders,
                        orders,
                        orders
                    )
                )
            ).collectAsLazyPagingItems(),
        )
    }
}

@Composable
private fun StoreOrderHistoryItem(
    modifier: Modifier = Modifier,
    item: StorePurchasedItem,
    onClick: () -> Unit = {}
) {
    // The background and clickable come before padding, so the tint and the touch target both
    // cover the full row, including its 16dp inset.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.background.groupedUpperBase)
            .clickable { onClick() }
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 90dp square; Crop scales the thumbnail to fill it and trims whatever overflows.
        AsyncImage(
            modifier = Modifier
                .size(90.dp),
            model = item.product.thumbnail,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) hands the text column all width left after the image, the two spacers and the
        // arrow. That keeps the arrow on screen however long the text is.
        ItemContent(
            item = item,
            modifier = Modifier
                .weight(1f)
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Color.Unspecified draws the drawable in its own colors instead of tinting it.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_22dp),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

@Preview(showBackground = true)
@Composable
fun StoreOrderHistoryItemPreview(
    @PreviewParameter(SampleStoreOrderProvider::class) orders: StorePurchasedItem,
) {
    TorberexTheme {
        StoreOrderHistoryItem(item = orders)
    }
}

@Composable
private fun ItemContent(
    modifier: Modifier = Modifier,
    item: StorePurchasedItem,
) {
    Column(
        modifier = modifier
    ) {
        // The title is clipped to one line with an ellipsis so every row keeps the same title
        // height.
        Text(
            text = item.product.title,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font16,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Row(
            verticalAlignment = Alignment.Top
        ) {
            Column {
                // isNotBlank drops the option line for an empty or whitespace-only name, so items
                // without options show three fields instead of four.
                if (item.optionName.isNotBlank()) {
                    LabeledContent(
                        label = LangSet["option"],
                        content = item.optionName,
                        labelColor = TorberexTheme.colors.label.onBgTertiary,
                        contentColor = TorberexTheme.colors.label.onBgTertiary,
                    )
                }
                LabeledContent(
                    label = LangSet["quantity"],
                    content = item.quantity.toString()
                )
                // The shown status text is derived from both the order status and its product
                // through displayStatusFor, not from the status alone.
                LabeledContent(
                    label = LangSet["status"],
                    content = item.status.displayStatusFor(item.product)
                )
                // The total is formatted by toPoint and is the only value shown in the blue system
                // color.
                LabeledContent(
                    label = LangSet["total"],
                    content = item.points.toPoint(),
                    labelColor = TorberexTheme.colors.label.onBgPrimary,
                    contentColor = TorberexTheme.colors.system.blue,
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ItemContentPreview(
    @PreviewParameter(SampleStoreOrderProvider::class) orders: StorePurchasedItem
) {
    TorberexTheme {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .clickable {  }
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            ItemContent(
                modifier = Modifier,
                item = orders,
            )
        }
    }
}

/**
 * Each label gets a fixed 80dp column so values line up across rows. The value takes the remaining
 * width via weight and wraps beneath itself rather than under the label.
 */
@Composable
private fun LabeledContent(
    label: String,
    content: String,
    modifier: Modifier = Modifier,
    labelColor: Color = TorberexTheme.colors.label.onBgSecondary,
    contentColor: Color = TorberexTheme.colors.label.onBgSecondary,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        ContentText(
            text = label,
            modifier = Modifier
                .width(80.dp),
            color = labelColor,
        )
        ContentText(
            text = content,
            modifier = Modifier.weight(1f),
            color = contentColor,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LabeledContentPreview() {
    TorberexTheme {
        LabeledContent(
            label = LangSet["status"],
            content = "prepare_shipping"
        )
    }
}

/**
 * Shared by labels and values so both use the same regular font14 style; only the color differs
 * between callers.
 */
@Composable
private fun ContentText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = TorberexTheme.colors.label.onBgSecondary,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        style = TorberexTheme.typos.regular.font14
    )
}

@Preview(showBackground = true)
@Composable
fun ContentTextPreview() {
    TorberexTheme {
        ContentText(
            text = "orders"
        )
    }
}
