package com.torberex.presentation.common_compose.component

import androidx.compose.runtime.Composable
import androidx.paging.LoadState

/**
 * Builds the error state from a bare Throwable, whose message is null.
 */
internal val loadStateFooterErrorContent: @Composable () -> Unit = {
    LoadStateFooter(loadState = LoadState.Error(Throwable()))
}
