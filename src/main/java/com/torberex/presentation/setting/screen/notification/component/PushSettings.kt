/*
 * Renders the push-notification block of a settings screen from a PushUiState, holding no state of
 * its own and passing each switch change and the time-row click to the caller's callbacks. A
 * master push switch governs a second switch for restricted hours, and a row showing the formatted
 * time appears only when both flags are true. The preview fills LangSet with sample strings before
 * rendering with default state.
 */
package com.torberex.presentation.setting.screen.notification.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltSwitchWithLabel
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.screen.notification.PushUiState

@Composable
fun PushSettings(
    modifier: Modifier = Modifier,
    uiState: PushUiState,
    onPushCheckedChange: (Boolean) -> Unit,
    onTimeSettingCheckedChange: (Boolean) -> Unit,
    onTimeClick: () -> Unit
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shadowElevation = 2.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(16.dp),
                text = LangSet["noti_push"],
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font18
            )
            FltSwitchWithLabel(
                checked = uiState.enablePush,
                onCheckedChange = onPushCheckedChange,
                label = LangSet["noti_setting_push_allow"],
                labelStyle = TorberexTheme.typos.regular.font16,
                labelColor = TorberexTheme.colors.label.onBgPrimary,
            )
            FltDivider(16.dp)
            // When push is off, this switch shows as unchecked and is disabled even if
            // enableEtiquetteSetting is still true. The flag itself is not changed here, so
            // turning push back on shows its earlier checked state again.
            FltSwitchWithLabel(
                checked = uiState.enableEtiquetteSetting && uiState.enablePush,
                enabled = uiState.enablePush,
                onCheckedChange = onTimeSettingCheckedChange,
                label = LangSet["noti_setting_push_hours"],
                labelStyle = TorberexTheme.typos.regular.font14,
                labelColor = TorberexTheme.colors.label.onBgSecondary,
            )
            // This uses the same condition as the hours switch's checked value, so the time row is
            // visible exactly when that switch appears on. Inside this branch enablePush is true,
            // so the row is always enabled.
            if (uiState.enableEtiquetteSetting && uiState.enablePush) {
                EtiquetteSettingContent(
                    text = uiState.formattedEtiquetteTime,
                    enabled = uiState.enablePush,
                    onClick = onTimeClick
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun PushSettingsPreview() {
    // PushSettings looks up its labels by key while composing, so the keys are filled in before
    // the theme and content are built.
    LangSet.set(
        mapOf(
            "noti_push" to "푸시 알림",
            "noti_setting_push_allow" to "푸시 알림 허용",
            "noti_setting_push_hours" to "수신 제한시간 설정"
        )
    )
    TorberexTheme {
        PushSettings(
            uiState = PushUiState(),
            onPushCheckedChange = {},
            onTimeSettingCheckedChange = {},
            onTimeClick = {}
        )
    }
}
