/*
 * Draws the compact network error shown inside a paged list when a page fails to load: a two-line
 * message and a retry button in a padded, full-width column. Unlike the full-screen version it
 * only fills width, so it can sit as a list footer below loaded items. LoadStateFooter shows it
 * for LoadState.Error and passes its retry callback in as onClick. Text is read from LangSet at
 * composition time.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space24
import com.torberex.presentation.common.langset.LangSet

// Label of the retry button.
internal val pagingNetworkErrorRetryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet.get("flt_network_error_link_btn"),
        style = TorberexTheme.typos.bold.font16,
    )
}

internal val pagingNetworkErrorScreenSampleContent: @Composable () -> Unit = {
    PagingNetworkErrorScreen()
}

@Composable
fun PagingNetworkErrorScreen(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.background.groupedBase)
            .padding(space16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Two LangSet values are joined by a newline, so the message always spans at least two
        // lines. The heading of the full-screen version is not shown here.
        Text(
            text = "${LangSet.get("flt_network_error_link_msg")}\n" +
                    LangSet.get("flt_network_error_setting_msg"),
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16,
        )

        Spacer(modifier = Modifier.height(space24))

        FltFilledButton(
            onClick = onClick,
            size = ButtonSize.M
        ) {
            // The label is styled explicitly in white, bold, size 12, smaller than the 16 used by
            // the retry label lambda above.
            Text(
                text = LangSet.get("flt_network_error_link_btn"),
                style = TorberexTheme.typos.bold.font12,
                color = TorberexTheme.colors.system.white
            )
        }
    }
}

@ThemePreview
@Composable
fun PagingNetworkErrorScreenPreview() {
    // Fills only the three keys this view reads before the theme draws it.
    LangSet.set(
        mapOf(
            "flt_network_error_link_msg" to "인터넷에 연결할 수 없습니다.",
            "flt_network_error_setting_msg" to "다시 시도하거나 네트워크 설정을 확인해주세요.",
            "flt_network_error_link_btn" to "다시 시도"
        )
    )
    TorberexTheme {
        PagingNetworkErrorScreen { }
    }
}
