/*
 * Shows the store item list as a Compose screen inside a Hilt fragment, driven by
 * StoreItemListViewModel through intents and a state flow. StoreItemListScreen collects the state:
 * Loading shows only the top app bar, and Loaded shows a category button and either a paged item
 * list or an empty message. Load is dispatched from the screen, FetchNextPage comes from the pager
 * and CategorySelected from a bottom sheet of categories. Navigation goes through the hosting
 * fragment, found from the composed view, using navPopBack and deep links to history and item
 * details.
 */
package com.torberex.presentation.store.itemlist

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.font20
import com.torberex.design.compose.font30
import com.torberex.design.compose.font40
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.domain.model.store.StoreItem
import com.torberex.domain.model.store.StoreItemCategory
import com.torberex.domain.model.store.StoreItemType
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.EmptyScreen
import com.torberex.presentation.common_compose.component.Paging
import com.torberex.presentation.common_compose.dialog.SelectableText
import com.torberex.presentation.common_compose.dialog.TextSelectionBottomSheet
import com.torberex.presentation.store.component.CategoryButton
import com.torberex.presentation.store.component.CategoryTag
import com.torberex.presentation.store.component.StoreThumbnail

/**
 * Hilt generates Hilt_StoreItemListFragment on top of NormalFragment, and this class extends that
 * generated type with its intent, state and effect types.
 */
@AndroidEntryPoint(NormalFragment::class)
class StoreItemListFragment : Hilt_StoreItemListFragment<StoreItemListIntent, StoreItemListState, StoreItemListEffect>() {
    /**
     * The viewModels delegate scopes the model to this fragment and creates it lazily on first
     * access.
     */
    override val viewModel by viewModels<StoreItemListViewModel>()

    /**
     * No effect leads to any UI action here; each received effect is ignored.
     */
    override fun processEffect(effect: StoreItemListEffect) {
    }

    @Composable
    override fun RootContent() {
        StoreItemListScreen()
    }
}

/**
 * Top-level screen: reads state from the model supplied by the composition's ViewModelStoreOwner
 * and wires user actions to navigation or intents.
 */
@Composable
private fun StoreItemListScreen(
    model: StoreItemListViewModel = viewModel()
) {
    // findFragment walks up the view hierarchy and throws if this view is not hosted by a
    // StoreItemListFragment.
    val fragment = LocalView.current.findFragment<StoreItemListFragment>()
    val state by model.state.collectAsStateWithLifecycle()
    // skipPartiallyExpanded makes the sheet open straight to its full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the open flag across configuration changes; its first value is taken
    // from sheetState.isVisible at first composition.
    var isSheetOpen by rememberSaveable { mutableStateOf(sheetState.isVisible) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TorberexTopAppBar(
            title = LangSet["deals"],
            navigationIcon = {
                IconButton(
                    onClick = { fragment.navPopBack() }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_back_24dp),
                        contentDescription = "back"
                    )
                }
            },
            actions = {
                IconButton(
                    onClick = {
                        fragment.deepLink(DeepLink.StoreHistory)
                    }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_list_24dp),
                        contentDescription = "history"
                    )
                }
            }
        )
        when (state) {
            StoreItemListState.Loading -> {
                // Do nothing to show empty screen until loading
            }
            is StoreItemListState.Loaded -> {
                // state is a delegated property, so the compiler cannot smart-cast it inside the
                // branch and an explicit cast is needed.
                val loadedState = state as StoreItemListState.Loaded

                StoreListItemLoaded(
                    loaded = loadedState,
                    onItemClick = {
                        fragment.deepLink(DeepLink.StoreDetails(itemIdx = it.id, title = it.title))
                    },
                    onClickCategory = {
                        isSheetOpen = true
                    },
                    fetchNext = {
                        model.dispatch(StoreItemListIntent.FetchNextPage)
                    }
                )

                // The sheet is composed only inside the Loaded branch, so if state returns to
                // Loading the sheet disappears while isSheetOpen stays true and reappears on the
                // next Loaded.
                if (isSheetOpen) {
                    TextSelectionBottomSheet(
                        title = LangSet["list"],
                        texts = loadedState.categories.map {
                            SelectableText(
                                text = it.name,
                                isSelected = loadedState.currentCategory == it
                            )
                        },
                        onClickItem = { index ->
                            isSheetOpen = false
                            model.dispatch(
                                StoreItemListIntent.CategorySelected(
                                    category = loadedState.categories[index]
                                )
                            )
                        },
                        onClickClose = { isSheetOpen = false },
                        sheetState = sheetState,
                    )
                }
            }
        }
    }

    // This call sits outside any effect block, so it runs on every recomposition of
    // StoreItemListScreen, after the UI above has been emitted.
    model.dispatchForInit(StoreItemListIntent.Load)
}

/**
 * Loaded content: a category button that opens the selector, then the paged list of items or an
 * empty-state message.
 */
@Composable
private fun StoreListItemLoaded(
    modifier: Modifier = Modifier,
    loaded: StoreItemListState.Loaded,
    onItemClick: (StoreItem) -> Unit,
    onClickCategory: () -> Unit,
    fetchNext: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.background(TorberexTheme.colors.background.groupedUpperBase),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CategoryButton(
                text = loaded.currentCategory.name,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                onClick = { onClickCategory() }
            )
            // With no items the Paging component is not composed, so fetchNext cannot be triggered
            // from an empty list.
            if (loaded.items.isNotEmpty()) {
                Paging(
                    items = loaded.items,
                    fetchNext = fetchNext,
                    fetchNextCondition = { !loaded.endOfPaginationReached }
                ) {
                    StoreListItem(
                        item = it,
                        onItemClick = { onItemClick(it) }
                    )
                }
            } else {
                EmptyScreen(text = LangSet["no_entry"])
            }
        }
    }
}

/**
 * One tappable row: a 100dp thumbnail with optional overlays, a text column with tag, title and
 * price, and a trailing arrow.
 */
@Composable
private fun StoreListItem(
    item: StoreItem,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .background(TorberexTheme.colors.background.groupedUpperBase)
            .clickable {
                onItemClick()
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier.size(100.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            StoreThumbnail(
                photo = item.thumbnail,
                contentDescription = item.title
            )

            // Only Event and Donation items get the category banner; given this guard, the else
            // branch in the colour choice below is never reached.
            if (item.type == StoreItemType.Event || item.type == StoreItemType.Donation) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            when (item.type) {
                                // The leading 0x7F byte is the alpha channel, about half opacity,
                                // so the thumbnail shows through the banner.
                                StoreItemType.Event -> Color(0x7FFF3333)
                                StoreItemType.Donation -> Color(0x7FFF9600)
                                else -> Color.Transparent
                            }
                        )
                        .padding(vertical = 4.dp),
                    textAlign = TextAlign.Center,
                    text = item.category.name,
                    fontSize = font20,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }

            // Drawn last in the box, the sold-out overlay covers the thumbnail and any banner
            // across the full 100dp area.
            if (item.isSoldOut) {
                Text(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = Color.Black.copy(alpha = 0.4f), shape = RoundedCornerShape(4.dp))
                        .align(Alignment.Center),
                    text = LangSet["sold_out"],
                    textAlign = TextAlign.Center,
                    fontSize = font20,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(16.dp, 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.size(4.dp))
            // trim strips square brackets only at the ends: "[Event]" becomes "Event" and "[[A]]"
            // becomes "A", while brackets inside the text stay.
            CategoryTag(
                text = item.headTitle.trim('[', ']')
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = item.title,
                color = TorberexTheme.colors.label.onBgPrimary,
                fontSize = font30,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.size(4.dp))
            // The price in points is shown through the toPoint extension rather than as a raw
            // number.
            Text(
                text = item.priceByPoint.toPoint(),
                color = TorberexTheme.colors.system.blue,
                style = TextStyle(
                    fontSize = font40,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Color.Unspecified as tint draws the drawable in its own colours instead of tinting it.
        Icon(
            modifier = Modifier.padding(top = 39.dp),
            painter = painterResource(id = R.drawable.ic_arrow_22dp),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}

/**
 * Sample data for the previews: a sold-out Donation item, so both the banner and the sold-out
 * overlay render together.
 */
private val previewItem = StoreItem(
    id = -1,
    type = StoreItemType.Donation,
    category = StoreItemCategory(
        id = 0,
        name = "Category",
    ),
    isSoldOut = true,
    stock = 10.0,
    priceByPoint = 20000,
    title = "문화 상품권",
    headTitle = "기프팅",
    thumbnail = "",
    isNew = false,
    isBest = false,
    getPeriod = "",
    getStartDate = "",
    getEndDate = ""
)

/**
 * Preview entry point rendering a single row with the sample item and no click action.
 */
@Composable
fun StoreListItemPreview() {
    StoreListItem(
        item = previewItem,
        onItemClick = {}
    )
}

@Composable
fun StoreListItemLoadedPreview() {
    // Only items is passed to Loaded, so every other field of the state takes its constructor
    // default; the list holds the same sample item three times.
    StoreListItemLoaded(
        modifier = Modifier,
        loaded = StoreItemListState.Loaded(
            items = listOf(previewItem, previewItem, previewItem)
        ),
        onItemClick = {},
        onClickCategory = {},
        fetchNext = {}
    )
}
