/*
 * Shows the arcade guide screen: a top bar with a back button above content picked from the view
 * model's state, which is a loading indicator, a network error view, or a set of tabbed web pages.
 * In the loaded case one pager state is shared by the tab row and a horizontal pager. Tapping a
 * tab scrolls the pager and records the selected index. Each page hosts a WebView for that guide
 * entry's URL, with a loading indicator on top while the page loads.
 */
package com.torberex.presentation.arcade.screen.guide.imagecollecttab

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.model.imagecollect.GuideInfo
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.common_compose.component.Tabs
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageCollectTabsScreen(
    model: ImageCollectTabsViewModel = hiltViewModel(),
    onNavPopback: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates sent while the screen is stopped are not collected until it resumes.
    val state by model.state.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize()) {
        TorberexTopAppBar(
            titleString = LangSet["arcade_guide_title"],
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
            }
        )

        // Binding the delegated state to a local value lets the Success branch smart-cast, so
        // LoadedScreen receives the typed state.
        when (val currentState = state) {
            ImageCollectTabsState.Loading -> LoadingScreen()
            is ImageCollectTabsState.Success -> LoadedScreen(success = currentState)
            // Retrying only dispatches OnRefresh; the screen changes when the view model emits a
            // new state.
            ImageCollectTabsState.Error -> NetworkErrorScreen(
                onClick = { model.dispatch(ImageCollectTabsIntent.OnRefresh) }
            )
            else -> {}
        }
    }
}

@ExperimentalFoundationApi
@Composable
private fun LoadedScreen(
    modifier: Modifier = Modifier,
    success: ImageCollectTabsState.Success
) {
    // The page count comes from the guide list, so three entries give pages 0 to 2, with one page
    // for each tab.
    val tabPagerState = rememberPagerState { success.guideUrlList.size }
    // The selected tab is kept separately from the pager's current page and survives configuration
    // changes; the tab click handler updates both.
    var tabIndex by rememberSaveable { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = modifier) {
        // Tab screen
        Tabs(
            pagerState = tabPagerState,
            tabIndex = tabIndex,
            tabInfoList = success.guideUrlList
        ) { index, title ->
            Tab(
                selected = tabIndex == index,
                onClick = {
                    coroutineScope.launch {
                        // scrollToPage is a suspend call that jumps without animation, so it runs
                        // in the composition's coroutine scope; tabIndex is set right away, before
                        // the scroll finishes.
                        tabPagerState.scrollToPage(index)
                    }
                    tabIndex = index
                },
                text = {
                    Text(
                        text = (title as GuideInfo).title,
                        color = TorberexTheme.colors.label.onBgPrimary,
                        style = when (tabIndex == index) {
                            // Only the selected tab's title is bold; all other titles use the
                            // regular weight of the same size.
                            true -> TorberexTheme.typos.bold.font14
                            false -> TorberexTheme.typos.regular.font14
                        }
                    )
                }
            )
        }

        // WebView screen
        HorizontalPager(
            state = tabPagerState,
            modifier = Modifier,
            userScrollEnabled = false,
            pageNestedScrollConnection = PagerDefaults.pageNestedScrollConnection(tabPagerState, Orientation.Horizontal),
            flingBehavior = PagerDefaults.flingBehavior(tabPagerState)
        ) {
            // Swiping is disabled on this pager, so pages change only through tab clicks; each
            // page remembers its own WebView state for its entry's URL.
            val webViewState = rememberWebViewState(url = success.guideUrlList[it].url)
            Box {
                // onCreated runs once when the WebView is built, turning off scrollbars, fitting
                // wide pages to the viewport and enabling JavaScript.
                WebView(
                    state = webViewState,
                    onCreated = { webView ->
                        webView.isVerticalScrollBarEnabled = false
                        webView.isHorizontalScrollBarEnabled = false
                        webView.settings.useWideViewPort = true
                        webView.settings.loadWithOverviewMode = true
                        isDebugInspectorInfoEnabled = true
                        webView.settings.javaScriptEnabled = true
                    },
                    modifier = Modifier.alpha(0.99f)
                )

                // The Box draws this loading screen over the WebView only while its state reports
                // loading, so the page shows through once loading ends.
                if(webViewState.isLoading)
                    LoadingScreen()
            }
        }
    }
}
