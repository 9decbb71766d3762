package com.torberex.presentation.common_compose.component

import androidx.compose.runtime.Composable

/**
 * Shows EmptyScreen with a fixed Korean literal, not a LangSet lookup.
 */
internal val emptyScreenSampleContent: @Composable () -> Unit = {
    EmptyScreen("내역이 없습니다.")
}
