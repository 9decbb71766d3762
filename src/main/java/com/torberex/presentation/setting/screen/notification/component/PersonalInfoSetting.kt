/*
 * Shows a single labelled switch for allowing use of personal information, drawn on a Surface with
 * a light shadow. The switch position comes from PersonalUiState.allowPersonalInfo, and each
 * toggle goes straight to onPersonalInfoAllowChanged. The composable keeps no state of its own.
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
import com.torberex.presentation.setting.screen.notification.PersonalUiState

@Composable
fun PersonalInfoSetting(
    modifier: Modifier = Modifier,
    uiState: PersonalUiState,
    onPersonalInfoAllowChanged: (Boolean) -> Unit,
) {
    // The caller's modifier is applied to the inner Column, not to this Surface, so sizing or
    // padding from the caller lands inside the shadowed area.
    Surface(
        shadowElevation = 2.dp
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The label comes from LangSet under the key "use_personal_info_ttl" and uses the bold
            // 18 style.
            FltSwitchWithLabel(
                checked = uiState.allowPersonalInfo,
                label = LangSet.get("use_personal_info_ttl"),
                labelStyle = TorberexTheme.typos.bold.font18,
                labelColor = TorberexTheme.colors.label.onBgPrimary,
                onCheckedChange = onPersonalInfoAllowChanged
            )
        }
    }
}


@ThemePreview
@Composable
private fun PersonalInfoSettingPreview() {

    // LangSet is filled before the theme is built so that the switch's label lookup finds this key
    // when the preview draws; the call runs again on every recomposition of the preview.
    LangSet.set(mapOf(
        "use_personal_info_ttl" to "개인정보 이용·제공 내역"
    ))

    TorberexTheme {
        PersonalInfoSetting(
            modifier = Modifier,
            uiState = PersonalUiState(
                allowPersonalInfo = true,
            ),
            onPersonalInfoAllowChanged = {}
        )
    }
}
