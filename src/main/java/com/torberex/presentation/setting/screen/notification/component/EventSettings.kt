/*
 * Draws the event notification block: an elevated full-width surface with a single labeled switch.
 * The switch's state comes from EventUiState.enableEvent, and each toggle goes to the caller.
 */
package com.torberex.presentation.setting.screen.notification.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltSwitchWithLabel
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.screen.notification.EventUiState

@Composable
fun EventSettings(
    modifier: Modifier = Modifier,
    uiState: EventUiState,
    onEventCheckedChange: (Boolean) -> Unit
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shadowElevation = 2.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // checked is read from uiState rather than local state, and each toggle is passed on
            // through onEventCheckedChange. The label is looked up in LangSet under mkt_info_noti
            // on each composition.
            FltSwitchWithLabel(
                checked = uiState.enableEvent,
                onCheckedChange = onEventCheckedChange,
                label = LangSet.get("mkt_info_noti"),
                labelStyle = TorberexTheme.typos.bold.font18,
                labelColor = TorberexTheme.colors.label.onBgPrimary
            )
        }
    }
}

@ThemePreview
@Composable
private fun EventSettingsPreview() {
    // Seeds LangSet so that the mkt_info_noti lookup inside EventSettings finds a label when
    // previewed.
    LangSet.set(
        mapOf(
            "mkt_info_noti" to "이벤트 및 혜택 안내",
            "mkt_info_noti_email" to "이메일",
            "mkt_info_noti_push" to "푸시",
        )
    )
    TorberexTheme {
        // Uses the default EventUiState and a no-op trailing lambda as onEventCheckedChange, so
        // toggles in the preview are dropped.
        EventSettings(
            uiState = EventUiState()
        ) {}
    }
}
