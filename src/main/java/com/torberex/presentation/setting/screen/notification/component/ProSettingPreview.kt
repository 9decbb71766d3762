/*
 * Shows ProSetting in the design preview with one fixed state, where SMS is not accepted.
 */
package com.torberex.presentation.setting.screen.notification.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.torberex.presentation.setting.screen.notification.ProUiState

@Composable
@Preview
internal fun ProSettingPreview() {
    // The SMS callback is empty, so toggling it in the preview changes nothing.
    ProSetting(
        uiState = ProUiState(
            isAccepting = false,
            phoneNumber = "01012345678"
        ),
        onSmsCheckedChanged = {}
    )
}
