package com.torberex.presentation.common_compose.component

import androidx.compose.runtime.Composable

// Tab content that draws nothing for the given index and item.
internal val scrollableTabsEmptyContent: @Composable (Int, Any?) -> Unit = { _, _ -> }
