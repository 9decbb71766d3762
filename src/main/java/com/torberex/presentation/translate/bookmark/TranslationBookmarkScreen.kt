/*
 * Shows the translation bookmark screen. It collects state from the view model and draws an error,
 * loading or loaded view. It turns one-shot effects into calls to a navigation callback. User
 * actions go back to the view model as intents through its dispatch method. The loaded view is a
 * keyed list with pull-to-refresh, and it shows a message when there are no bookmarks. A preview
 * renders that empty case.
 */
package com.torberex.presentation.translate.bookmark

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.dimensions
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.TranslateBookmarkUiModel
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.FltListEmptyScreen
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.translate.R
import com.torberex.presentation.translate.bookmark.component.TranslateBookmarkItem

@Composable
fun TranslationBookmarkScreen(
    viewModel: TranslationBookmarkViewModel = hiltViewModel(),
    onNavPopback: () -> Unit = {},
    onNavigateToTextTr: (
        source: String,
        fromLangId: Int,
        toLangId: Int,
        debounceDuration: Long,
        throttleDuration: Long,
        isAiplusAvailable: Boolean,
        aiplusToneIndex: Int
    ) -> Unit = { _, _, _, _, _, _, _ -> }
) {
    // Collection follows the lifecycle, so state updates stop arriving while the screen is below
    // the started state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val onUiAction = viewModel::dispatch

    // Effects are separate from state because navigation is an action, not something to redraw.
    // Arguments pass by position, so their order must match the callback's parameter list: the
    // bookmark's text and language ids, then the effect's timing and aiplus values.
    com.torberex.presentation.common_compose.CollectEffect(viewModel) { effect ->
        when (effect) {
            is TranslationBookmarkEffect.NavigateToTextTr -> onNavigateToTextTr(
                effect.item.content,
                effect.item.fromLangId,
                effect.item.toLangId,
                effect.debounceDuration,
                effect.throttleDuration,
                effect.isAiplusAvailable,
                effect.aiplusToneIndex
            )
        }
    }

    FltScaffold(
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = null
                )
            }
        },
        title = LangSet["favorite_list"]
    ) {
        // The state is copied into a local value so the compiler can smart-cast it and read the
        // Success fields. Any state not listed falls to the else branch, which draws nothing.
        when (val uiState = state) {
            is TranslationBookmarkState.Error -> NetworkErrorScreen {
                // Retrying from the error view sends a different intent from the pull gesture.
                // This lets the view model tell the two kinds of refresh apart.
                onUiAction(TranslationBookmarkIntent.OnClickRefresh)
            }

            is TranslationBookmarkState.Loading -> LoadingScreen()

            is TranslationBookmarkState.Success -> {
                // The scaffold's content padding goes to the list through this modifier. The outer
                // pull-refresh Box does not get it.
                TranslateBookmarkLoaded(
                    modifier = Modifier.padding(it),
                    bookmarks = uiState.items,
                    isRefreshing = uiState.isPullToRefresh,
                    onUiAction = onUiAction
                )
            }

            else -> {}
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
internal fun TranslateBookmarkLoaded(
    modifier: Modifier = Modifier,
    bookmarks: List<TranslateBookmarkUiModel>,
    isRefreshing: Boolean,
    onUiAction: (TranslationBookmarkIntent) -> Unit = {},
) {
    // onRefresh only sends an intent. The indicator keeps spinning until the view model reports
    // isPullToRefresh as false.
    val refreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onUiAction(TranslationBookmarkIntent.OnPullToRefresh) },
    )
    // The pull gesture is detected on this Box. It picks up the scroll that the LazyColumn inside
    // it does not use.
    Box(
        modifier = Modifier.pullRefresh(refreshState),
        contentAlignment = Alignment.TopStart
    ) {
        // The list is declared after the indicator and would be drawn on top of it. A zIndex of 1
        // keeps the indicator visible above the list.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = refreshState,
            modifier = Modifier
                .zIndex(1f)
                .align(Alignment.TopCenter),
            contentColor = TorberexTheme.colors.system.blue_0d7
        )
        LazyColumn(
            modifier = modifier
                .fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Stable keys keep each row's identity when the list changes, which lets
            // animateItemPlacement animate moves. Every bookmark key must be unique, because
            // LazyColumn rejects duplicate keys.
            itemsIndexed(
                items = bookmarks,
                key = { _, bookmark -> bookmark.key }
            ) { index, item ->
                TranslateBookmarkItem(
                    modifier = Modifier.animateItemPlacement(),
                    item = item,
                    onUiAction = onUiAction
                )
                // Dividers go only between rows. For example, with 3 bookmarks lastIndex is 2, so
                // dividers follow rows 0 and 1 but not row 2.
                if (index != bookmarks.lastIndex) {
                    FltDivider(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .animateItemPlacement()
                    )
                }
            }
            // An empty list gets a single item holding the empty message. It is padded by the
            // header and panel heights so it sits clear of those areas.
            if (bookmarks.isEmpty()) {
                item {
                    FltListEmptyScreen(
                        modifier = Modifier.padding(
                            top = TorberexTheme.dimensions.header,
                            bottom = TorberexTheme.dimensions.panel_height
                        ),
                        message = LangSet["no_entry"]
                    )
                }
            }
        }
    }
}

@Composable
@ThemePreview
private fun TranslateBookmarkLoadedPreview() {
    // The preview fills LangSet with a "no_entry" entry so the empty message has text to show.
    // This writes to shared LangSet state.
    LangSet.set(mapOf("no_entry" to "항목이 없습니다."))

    TorberexTheme {
        TranslateBookmarkLoaded(
            bookmarks = emptyList(),
            isRefreshing = false
        )
    }
}
