/*
 * Shows a tooltip popup, with its arrow at the bottom, that holds two localized messages stacked
 * on separate lines in white regular 14 text. The preview first loads sample values for both keys
 * into LangSet and then renders the tooltip on the theme's base background.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TooltipAlignment
import com.torberex.presentation.common_compose.component.TooltipPopup

@Composable
fun UserBasicInfoDoneTooltip(modifier: Modifier = Modifier) {
    TooltipPopup(
        modifier = modifier,
        arrowAlignment = TooltipAlignment.BOTTOM
    ) {
        Text(
            text = buildAnnotatedString {
                // Both lines go into one annotated string joined by a newline, so a single Text
                // lays out the two messages as one block.
                append(LangSet["ac_basic_info_tooltip_msg01"])
                append("\n")
                append(LangSet["ac_basic_info_tooltip_msg02"])
            },
            style = TorberexTheme.typos.regular.font14,
            color = TorberexTheme.colors.system.white,
        )
    }
}

@ThemePreview
@Composable
private fun UserBasicInfoDoneTooltipPreview() {
    // This must run before the tooltip is composed, because the tooltip looks up these same two
    // keys through LangSet.
    LangSet.set(
        mapOf(
            "ac_basic_info_tooltip_msg01" to "정확하게 입력해 주셨나요? \uD83D\uDE42",
            "ac_basic_info_tooltip_msg02" to "입력된 정보는 수정이 불가능해요!",
        )
    )
    TorberexTheme {
        // A fixed 340dp box with the base background shows the tooltip against the screen color it
        // will appear on.
        Box(
            modifier = Modifier
                .size(340.dp)
                .background(TorberexTheme.colors.background.defaultBase)
        ) {
            UserBasicInfoDoneTooltip()
        }
    }
}
