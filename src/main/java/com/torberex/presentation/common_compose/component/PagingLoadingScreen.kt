package com.torberex.presentation.common_compose.component

import androidx.compose.runtime.Composable

/**
 * Calls PagingLoadingScreen with no arguments, so only its defaults apply.
 */
internal val pagingLoadingScreenSampleContent: @Composable () -> Unit = {
    PagingLoadingScreen()
}
