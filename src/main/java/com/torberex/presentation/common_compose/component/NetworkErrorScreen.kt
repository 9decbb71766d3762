/*
 * Draws a full-screen network error page: an image, a bold heading, a two-line explanation and a
 * filled retry button, stacked in a centred column on the grouped background. All text is read
 * from LangSet by key at composition time, so the keys must be set before the screen is shown, as
 * the preview does. The caller's onClick goes to the button unchanged.
 */
package com.torberex.presentation.common_compose.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.space24
import com.torberex.design.compose.theme.space8
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

// Label of the retry button.
internal val networkErrorRetryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = LangSet.get("flt_network_error_link_btn"),
        style = TorberexTheme.typos.bold.font16,
    )
}

internal val networkErrorScreenSampleContent: @Composable () -> Unit = {
    NetworkErrorScreen()
}

@Composable
fun NetworkErrorScreen(modifier: Modifier = Modifier, onClick: () -> Unit = {}) {
    Column(
        modifier
            .fillMaxSize()
            .background(TorberexTheme.colors.background.groupedBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The top spacer has weight 1 and the bottom one has weight 2, so leftover height splits
        // one to two. With 300dp free, 100dp goes above the image and 200dp goes below the button,
        // which places the block above the middle.
        Spacer(Modifier.weight(1F))
        // The content description is null, so accessibility services skip the image.
        Image(painterResource(R.drawable.img_network_error), null)
        Spacer(Modifier.height(space8))
        Text(
            LangSet.get("flt_network_error_wait_msg"),
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font18
        )
        Spacer(Modifier.height(space8))
        // Joins two LangSet entries with a newline, so the message always spans at least two
        // lines.
        Text(
            "${LangSet.get("flt_network_error_link_msg")}\n${
                LangSet.get(
                    "flt_network_error_setting_msg"
                )
            }",
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16
        )
        Spacer(Modifier.height(space24))
        FltFilledButton(
            onClick = onClick,
            size = ButtonSize.M
        ) { Text(LangSet.get("flt_network_error_link_btn")) }
        Spacer(Modifier.weight(2F))
    }
}

@ThemePreview
@Composable
fun NetworkErrorScreenPreview() {
    // Fills the four keys this screen reads, so the preview shows sample text in place of whatever
    // LangSet gives for keys it does not have.
    LangSet.set(
        mapOf(
            "flt_network_error_wait_msg" to "잠시만요!",
            "flt_network_error_link_msg" to "인터넷에 연결할 수 없습니다.",
            "flt_network_error_setting_msg" to "다시 시도하거나 네트워크 설정을 확인해주세요.",
            "flt_network_error_link_btn" to "다시 시도"
        )
    )
    TorberexTheme(false) {
        NetworkErrorScreen()
    }
}
