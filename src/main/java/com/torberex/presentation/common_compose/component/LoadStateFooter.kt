/*
 * Draws the footer row of a paged list from a Paging LoadState. It shows a loading animation while
 * a page loads, an inline network error with a retry button when loading failed, and nothing
 * otherwise. The retry callback goes down to the error view. The preview fills LangSet first
 * because the error view reads its text from there.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

internal val loadStateFooterErrorContent: @Composable () -> Unit = {
    LoadStateFooter(loadState = LoadState.Error(Throwable()))
}

@Composable
fun LoadStateFooter(
    modifier: Modifier = Modifier,
    loadState: LoadState,
    onRetryClick: () -> Unit = {}
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // NotLoading, whether or not the end was reached, falls to the else branch, so the Box
        // draws no content.
        when (loadState) {
            is LoadState.Loading -> { PagingLoadingScreen() }
            is LoadState.Error -> { PagingNetworkErrorScreen(onClick = { onRetryClick() }) }
            else -> { }
        }
    }
}

@ThemePreview
@Composable
fun LoadStateFooterPreview() {
    LangSet.set(
        mapOf(
            "flt_network_error_link_msg" to "인터넷에 연결할 수 없습니다.",
            "flt_network_error_setting_msg" to "다시 시도하거나 네트워크 설정을 확인해주세요.",
            "flt_network_error_link_btn" to "다시 시도"
        )
    )
    TorberexTheme {
        LoadStateFooter(
            loadState = LoadState.Loading,
            onRetryClick = {}
        )
    }
}
