/*
 * Draws a settings card that shows whether SMS delivery for pro requests is on, plus the phone
 * number it would go to. The card holds no state of its own. It reads uiState.enableSms and
 * reports a flip through onSmsCheckedChanged, so the caller must feed the new value back into
 * uiState for the switch to move. The preview fills LangSet first, so the "pro_req" and "sms"
 * lookups resolve.
 */
package com.torberex.presentation.setting.screen.notification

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltSwitch
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun ProSetting(
    modifier: Modifier = Modifier,
    uiState: ProUiState,
    onSmsCheckedChanged: (Boolean) -> Unit
) {
    Surface(shadowElevation = 2.dp) {
        // toggleable sits on the whole Column, so a tap anywhere on the card flips the setting and
        // accessibility reports it as one switch; onValueChange receives the opposite of
        // enableSms.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .toggleable(
                    value = uiState.enableSms,
                    role = Role.Switch,
                    onValueChange = onSmsCheckedChanged
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = LangSet.get("pro_req"),
                    modifier = Modifier.weight(1f),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font18,
                )
                // The switch only mirrors enableSms; with null here, taps reach
                // onSmsCheckedChanged through the Column's toggleable.
                FltSwitch(uiState.enableSms, null)
            }
            Text(
                text = LangSet.get("sms") + " " + uiState.phoneNumberWithCallingCode,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .offset(y = (-8).dp),
                color = TorberexTheme.colors.system.grey3,
                style = TorberexTheme.typos.regular.font14,
            )
        }
    }
}

@Preview
@Composable
fun ProSettingPreview() {
    // "noti_sms" is never read by ProSetting; only "pro_req" and "sms" are looked up.
    LangSet.set(
        langMap = mapOf(
            "pro_req" to "1:1 전문 요청",
            "noti_sms" to "SMS 수신",
            "sms" to "SMS"
        )
    )
    TorberexTheme {
        ProSetting(
            uiState = ProUiState(
                enableSms = true,
                phoneNumberWithCallingCode = "010-XXXX"
            ),
            onSmsCheckedChanged = {}
        )
    }
}
