/*
 * Draws a shadowed card with a localized heading and two labeled switches, one for email and one
 * for push marketing notices. The composable keeps no state of its own. Each switch's checked
 * value comes from MarketingUiState, and each toggle is passed to its callback. The caller must
 * therefore store the new value and pass an updated state back in. All visible text is looked up
 * in LangSet by key.
 */
package com.torberex.presentation.setting.screen.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltSwitchWithLabel
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun MarketingSettings(
    modifier: Modifier = Modifier,
    uiState: MarketingUiState,
    onEmailCheckedChange: (checked: Boolean) -> Unit,
    onPushCheckedChange: (checked: Boolean) -> Unit
) {
    // The caller's modifier goes to the inner Column, not the Surface, so any size or padding
    // passed in applies inside the shadowed card.
    Surface(shadowElevation = 2.dp) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = LangSet["mkt_info_noti"],
                style = TorberexTheme.typos.bold.font18,
                color = TorberexTheme.colors.label.onBgPrimary
            )
            // Email toggle shown first; its value comes only from uiState.enableEmail.
            FltSwitchWithLabel(
                checked = uiState.enableEmail,
                onCheckedChange = onEmailCheckedChange,
                label = LangSet["mkt_info_noti_email"],
                labelStyle = TorberexTheme.typos.regular.font16,
                labelColor = TorberexTheme.colors.label.onBgPrimary,
            )
            FltDivider(
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // The push switch follows the same pattern but reads enablePush and reports through
            // onPushCheckedChange.
            FltSwitchWithLabel(
                checked = uiState.enablePush,
                onCheckedChange = onPushCheckedChange,
                label = LangSet["mkt_info_noti_push"],
                labelStyle = TorberexTheme.typos.regular.font16,
                labelColor = TorberexTheme.colors.label.onBgPrimary,
            )
        }
    }
}

@Preview
@Composable
fun MarketingSettingsPreview() {
    // LangSet is filled before TorberexTheme composes, so that the three keys read during
    // composition have entries.
    LangSet.set(
        mapOf(
            "mkt_info_noti" to "이벤트 및 혜택 안내",
            "mkt_info_noti_email" to "이메일",
            "mkt_info_noti_push" to "푸시"
        )
    )
    // A default MarketingUiState previews both switches in the off position.
    TorberexTheme {
        MarketingSettings(
            uiState = MarketingUiState(),
            onEmailCheckedChange = {},
            onPushCheckedChange = {}
        )
    }
}
