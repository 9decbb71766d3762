package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

// Label of the retry button.
internal val networkErrorRetryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet.get("flt_network_error_link_btn"),
        style = TorberexTheme.typos.bold.font16,
    )
}

/**
 * Calls NetworkErrorScreen with defaults only. The retry label above is a separate value and is
 * not passed here.
 */
internal val networkErrorScreenSampleContent: @Composable () -> Unit = {
    NetworkErrorScreen()
}
