/*
 * Draws a settings card whose whole body toggles an SMS flag, with a title, a switch and a line
 * showing the phone number. ProSetting holds no state: it reads ProUiState and passes each toggle
 * to its caller. The preview loads LangSet strings before it renders the card.
 */
package com.torberex.presentation.setting.screen.notification.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltSwitch
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.screen.notification.ProUiState

/**
 * The caller must feed the new value back through uiState for the switch to move, and the modifier
 * applies to the inner Column rather than the Surface.
 */
@Composable
fun ProSetting(
    modifier: Modifier = Modifier,
    uiState: ProUiState,
    onSmsCheckedChanged: (Boolean) -> Unit,
) {
    Surface(
        shadowElevation = 2.dp
    ) {
        // toggleable with Role.Switch exposes the column as one switch to accessibility, and each
        // tap calls onSmsCheckedChanged with the inverse of enableSms, so false gives true.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .toggleable(
                    value = uiState.enableSms,
                    role = Role.Switch,
                    onValueChange = onSmsCheckedChanged,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the title all the width the switch leaves, which keeps the
                // switch at the row's end.
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = LangSet.get("pro_req"),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font18
                )
                // The whole column is toggleable, so the switch itself has no change handler.
                FltSwitch(uiState.enableSms, null)
            }

            // The -8dp offset moves only the drawing up into the Row's bottom padding, not the
            // layout, and the text reads like "SMS +82 010-1234-1234".
            Text(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .offset(y = (-8).dp),
                text = "${LangSet.get("sms")} ${uiState.phoneNumberWithCallingCode}",
                color = TorberexTheme.colors.system.grey3,
                style = TorberexTheme.typos.regular.font14
            )
        }
    }
}

@ThemePreview
@Composable
private fun ProSettingPreview() {
    // This must run before ProSetting so that LangSet.get finds "pro_req" and "sms".
    LangSet.set(
        mapOf(
            "pro_req" to "1:1 전문 요청",
            "noti_sms" to "SMS 수신",
            "sms" to "SMS",
        )
    )

    TorberexTheme {
        // enableSms is false here, so the preview shows the switch off.
        ProSetting(
            uiState = ProUiState(
                false,
                "+82 010-1234-1234"
            ),
            onSmsCheckedChanged = {}
        )
    }
}
