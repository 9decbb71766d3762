/*
 * Shows PushSettings in the design preview with push accepted and the policy not yet agreed.
 */
package com.torberex.presentation.setting.screen.notification.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.torberex.presentation.setting.screen.notification.PushUiState

@Composable
@Preview
internal fun PushSettingsPreview() {
    // All three callbacks do nothing, and minutes and seconds are fixed strings rather than a
    // running count.
    PushSettings(
        setPushNoti = {},
        setPushPolicy = {},
        onClickPolicy = {},
        uiState = PushUiState(
            isAccepting = true,
            isAgreePolicy = false,
            minutes = "3",
            seconds = "17"
        )
    )
}
