package com.torberex.presentation.notification

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torberex.design.compose.theme.AppTheme
import com.torberex.design.compose.theme.DarkBackground
import com.torberex.design.compose.theme.LightBackground
import com.torberex.design.compose.theme.PreviewTheme
import com.torberex.design.compose.theme.ReadIndicator
import com.torberex.design.compose.theme.UnreadIndicator
import com.torberex.design.resource.R
import com.torberex.domain.enums.TranslateContentType
import com.torberex.presentation.common.ext.toMessage
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.DateUtils
import com.torberex.presentation.common_compose.component.BottomButton
import com.torberex.presentation.common_compose.component.EmptyScreen
import com.torberex.presentation.common_compose.component.PagingVerticalList
import com.torberex.presentation.common_compose.ext.isScrollingUp
import java.util.Calendar
import model.Notification
import model.NotificationContent
import typography.fontSizeBody
import typography.fontSizeCaption

@Composable
private fun NotificationItem(
    notification: Notification,
    modifier: Modifier = Modifier,
    onItemClicked: (Notification) -> Unit = {}
) {
    val padding = 16.dp
    // An unread highlight wins over the theme background; read items fall back to the dark or
    // light background.
    val backgroundColor = when {
        notification.isUnread -> AppTheme.colors.background.highlight
        isSystemInDarkTheme() -> DarkBackground
        else -> LightBackground
    }

    Row(
        modifier = modifier
            .clickable { onItemClicked(notification) }
            .background(backgroundColor)
            .padding(padding)
    ) {
        val content = notification.content
        Row(verticalAlignment = Alignment.CenterVertically) {
            Canvas(
                modifier = Modifier.size(8.dp)
            ) {
                // The dot colour is the only per-item read marker apart from the background.
                drawCircle(color = if (notification.isUnread) UnreadIndicator else ReadIndicator)
            }
            Spacer(modifier = Modifier.width(8.dp))
            AsyncImage(
                model = content.profileImageUrl,
                contentDescription = null,
                modifier = Modifier.size(48.dp).clip(CircleShape),
                placeholder = painterResource(R.drawable.img_profile_placeholder),
                error = painterResource(R.drawable.img_profile_placeholder),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = Modifier
                .padding(start = padding)
                .weight(1f)
        ) {
            Text(
                text = notification.toMessage(),
                color = AppTheme.colors.text.primary,
                fontSize = fontSizeBody
            )
            Text(
                text = DateUtils.format(notification.createdAt.timeInMillis, DateUtils.DatePattern.YMD_PERIOD_HH_MM2),
                modifier = Modifier.padding(top = 4.dp),
                color = AppTheme.colors.text.secondary,
                fontSize = fontSizeCaption
            )
        }
        when (content) {
            is NotificationContent.ImageContent -> {
                // Only image content of type IMAGE gets a thumbnail; every other content leaves
                // the trailing slot empty.
                if (content.contentType == TranslateContentType.IMAGE) {
                    AsyncImage(
                        model = content.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            else -> {}
        }
    }
}

@Preview(heightDp = 100, showBackground = true, widthDp = 320)
@Composable
private fun NotificationItemPreview() {
    PreviewTheme {
        NotificationItem(
            notification = Notification(
                id = 1L,
                createdAt = Calendar.getInstance()
            )
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationListScreen(
    viewModel: NotificationListViewModel,
    onItemClicked: (Notification) -> Unit,
    onReadAllButtonClicked: () -> Unit,
    fetchNext: () -> Unit,
    onRefresh: () -> Unit
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = onRefresh
    )
    Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
        // Only the Loaded state draws content; in any other state only the refresh indicator is
        // shown.
        state.let {
            when (it) {
                is NotificationListState.Loaded -> NotificationLoaded(
                    state = it,
                    onItemClicked = onItemClicked,
                    onReadAllButtonClicked = onReadAllButtonClicked,
                    fetchNext = fetchNext,
                    modifier = Modifier.fillMaxSize()
                )
                else -> {}
            }
        }
        // Declared after the content so the Box draws it on top of the list.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = AppTheme.colors.brand.primary
        )
    }
}

@Composable
private fun NotificationLoaded(
    state: NotificationListState.Loaded,
    onItemClicked: (Notification) -> Unit,
    onReadAllButtonClicked: () -> Unit,
    fetchNext: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        val listState = rememberLazyListState()
        // Request the next page once the last visible item is within 10 of the end
        val shouldStartPagination = remember(state.isLastPage) {
            derivedStateOf {
                // On the last page no further page is requested, whatever the scroll position.
                if (state.isLastPage) return@derivedStateOf false
                // With no visible items the fallback of -20 never reaches the threshold: 0 items
                // gives -20 >= -10, which is false. An empty or not-yet-laid-out list therefore
                // never requests a page from here.
                val lastVisibleItemIndex = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -20
                // Example: with 50 items the threshold is 40, so paging starts once item index 40
                // or later is visible.
                lastVisibleItemIndex >= listState.layoutInfo.totalItemsCount - 10
            }
        }
        // Keyed on the boolean, so fetchNext runs once each time the flag turns true, including on
        // first composition. It does not run on every scroll frame while the flag stays true.
        LaunchedEffect(shouldStartPagination.value) {
            if (shouldStartPagination.value) fetchNext()
        }
        // The empty screen shares listState with the list, so the pagination check above sees no
        // visible items and stays false.
        if (state.notifications.isEmpty()) {
            EmptyScreen(
                title = LangSet["noti_list_empty_ttl"]
            )
        } else {
            PagingVerticalList(
                list = state.notifications,
                listState = listState,
                fetchNext = fetchNext,
                isEnable = { state.isLastPage.not() }
            ) {
                NotificationItem(it, onItemClicked = onItemClicked)
            }
        }
        // The read-all button exists only while something is unread. Even then it is shown only
        // while the list is scrolling up.
        if (state.hasUnread) {
            readAllButton(
                isScrollingUp = listState.isScrollingUp(),
                onReadAllButtonClicked = onReadAllButtonClicked
            )
        }
    }
}

@Composable
private fun BoxScope.readAllButton(
    isScrollingUp: Boolean,
    onReadAllButtonClicked: () -> Unit
) {
    AnimatedVisibility(
        visible = isScrollingUp,
        modifier = Modifier.align(Alignment.BottomCenter),
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        BottomButton(
            text = LangSet["noti_check_all"],
            onClick = onReadAllButtonClicked,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
