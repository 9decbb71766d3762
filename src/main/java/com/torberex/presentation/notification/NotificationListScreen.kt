/*
 * Renders the notification list screen. It collects the view model's state, shows a top bar with a
 * back button above a pull-to-refresh box, and draws the list only while the state is Loaded. User
 * actions go back as intents through viewModel.dispatch (Refresh, ItemClicked,
 * ReadAllButtonClicked, LoadMore), and one-shot effects come back through CollectEffect to drive
 * navigation. The first load comes from the Refresh dispatched when the screen enters composition.
 * NotificationLoaded keeps its own list state and asks for the next page as the last visible item
 * nears the end.
 */
package com.torberex.presentation.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.domain.enums.TorberexTab
import com.torberex.domain.model.notification.Notification
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.Paging
import com.torberex.presentation.common_compose.ext.isScrollingUp
import com.torberex.presentation.notification.NotificationListEffect.NavigateTo
import com.torberex.presentation.notification.NotificationListEffect.NavigateToDashBoard
import com.torberex.presentation.notification.NotificationListIntent.ItemClicked
import com.torberex.presentation.notification.NotificationListIntent.LoadMore
import com.torberex.presentation.notification.NotificationListIntent.ReadAllButtonClicked
import com.torberex.presentation.notification.NotificationListIntent.Refresh
import com.torberex.presentation.notification.component.NotificationEmptyScreen
import com.torberex.presentation.notification.component.NotificationItem
import com.torberex.presentation.notification.component.readAllButton

@Composable
fun NotificationListScreen(
    viewModel: NotificationListViewModel = hiltViewModel(),
    onNavigateToDeepLink: (deepLink: DeepLink) -> Unit,
    onNavPopback: () -> Unit,
    onNavPopbackToHome: () -> Unit
) {
    val context = LocalContext.current
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The event bus is only used for the dashboard effect, to request a tab switch before leaving
    // this screen.
    val eventBus = EventBusEntryPoint.resolve(context).getEventBus()

    // Both the gesture state and the indicator read state.visibleLoading, so the spinner shows for
    // a pull and for the automatic Refresh alike.
    val pullRefreshState =
        rememberPullRefreshState(state.visibleLoading, { viewModel.dispatch(Refresh) })

    com.torberex.presentation.common_compose.CollectEffect(viewModel) {
        when (it) {
            is NavigateTo -> onNavigateToDeepLink(it.link)
            is NavigateToDashBoard -> {
                // The tab change is published before popping back, so the request is already on
                // the bus by the time home is shown.
                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ArcadeTab))
                onNavPopbackToHome()
            }
        }
    }

    // The constant key means this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.dispatch(Refresh)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TorberexTopAppBar(
            titleString = LangSet.get("notifications"),
            navigationIcon = {
                IconButton(onClick = onNavPopback, content = backIcon)
            }
        )
        Box(
            Modifier.pullRefresh(pullRefreshState),
            contentAlignment = Alignment.TopStart
        ) {
            // state is a delegated local, so Kotlin cannot smart-cast it, hence the explicit cast
            // below; any non-Loaded state shows only the indicator.
            if (state is NotificationListState.Loaded) {
                NotificationLoaded(
                    state = state as NotificationListState.Loaded,
                    onItemClicked = { viewModel.dispatch(ItemClicked(it)) },
                    onReadAllButtonClicked = { viewModel.dispatch(ReadAllButtonClicked) },
                    fetchNext = { viewModel.dispatch(LoadMore) },
                    modifier = Modifier.fillMaxSize()
                )
            }

            PullRefreshIndicator(
                refreshing = state.visibleLoading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = TorberexTheme.colors.system.blue_0d7
            )
        }
    }
}

@Composable
fun NotificationLoaded(
    state: NotificationListState.Loaded,
    onItemClicked: (Notification) -> Unit,
    onReadAllButtonClicked: () -> Unit,
    fetchNext: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        val listState = rememberLazyListState()
        // Keyed on endOfPaginationReached, so the derived state is rebuilt when that flag flips.
        // Readers only see a change when the boolean itself changes. Example: with 30 items, a
        // last visible index of 20 gives 20 >= 20, true, while 19 gives false. An empty layout has
        // no last item and yields false.
        val shouldStartPagination by remember(state.endOfPaginationReached) {
            derivedStateOf {
                if (state.endOfPaginationReached) {
                    false
                } else {
                    listState.layoutInfo.visibleItemsInfo.lastOrNull()?.run {
                        this.index >= listState.layoutInfo.totalItemsCount - 10
                    } ?: false
                }
            }
        }

        // Keyed on the boolean, so fetchNext fires once per change to true rather than on every
        // scroll frame; a change to false runs nothing.
        LaunchedEffect(shouldStartPagination) {
            shouldStartPagination.takeIf { it }?.let { fetchNext() }
        }

        if (state.notifications.isNotEmpty()) {
            // canPaginate is the negation of this state's endOfPaginationReached, matching the
            // check above.
            Paging(
                items = state.notifications,
                fetchNext = fetchNext,
                canPaginate = { !state.endOfPaginationReached },
                state = listState
            ) { item: Notification ->
                NotificationItem(item, onItemClicked = onItemClicked)
            }
        } else {
            // Shown when a Loaded state holds no notifications.
            NotificationEmptyScreen()
        }

        // Drawn after the list in the same Box, so it sits on top; the scroll direction from
        // isScrollingUp is passed along with the click handler.
        if (state.visibleReadAllButton) {
            readAllButton(
                listState.isScrollingUp(),
                onReadAllButtonClicked
            )
        }
    }
}
