/*
 * Shows the personal-information consent setting as one labeled switch inside a slightly raised
 * surface. The switch reads its state from uiState.allowPersonalInfo and passes each change
 * straight to onPersonalInfoAllowChanged. The composable keeps no state of its own, so the caller
 * owns the stored value.
 */
package com.torberex.presentation.setting.screen.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltSwitchWithLabel
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun PersonalInfoSetting(
    modifier: Modifier = Modifier,
    uiState: PersonalUiState,
    onPersonalInfoAllowChanged: (Boolean) -> Unit,
) {
    Surface(
        shadowElevation = 2.dp
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FltSwitchWithLabel(
                selected = uiState.allowPersonalInfo,
                label = LangSet["use_personal_info_ttl"],
                labelStyle = TorberexTheme.typos.bold.font18,
                labelColor = TorberexTheme.colors.label.onBgPrimary,
                onChanged = onPersonalInfoAllowChanged
            )
        }
    }
}

@Preview
@Composable
fun PersonalInfoSettingPreview() {
    // The label is looked up by key when the composable runs, so the preview fills LangSet with
    // that key before it renders.
    LangSet.set(
        mapOf(
            "use_personal_info_ttl" to "개인정보 이용·제공 내역"
        )
    )

    TorberexTheme {
        PersonalInfoSetting(
            uiState = PersonalUiState(allowPersonalInfo = true),
            onPersonalInfoAllowChanged = {},
        )
    }
}
