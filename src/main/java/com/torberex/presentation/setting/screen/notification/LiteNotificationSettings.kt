/*
 * Draws a notification settings card entirely from a LiteRequestUiState. From top to bottom it
 * shows a participation switch, the native language section, a checkbox row for each using
 * language and an optional add-language action, with dividers between them. The composable keeps
 * no state of its own, so every toggle or click goes to a caller callback, and nothing changes on
 * screen until the caller supplies a new uiState. The preview fills LangSet with sample strings
 * first, because every label is looked up by key.
 */
package com.torberex.presentation.setting.screen.notification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.component.FltCheckBoxWithLabel
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltSwitchWithLabel
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun LiteNotificationSettings(
    modifier: Modifier = Modifier,
    uiState: LiteRequestUiState,
    onNotificationCheckedChange: (Boolean) -> Unit,
    onUsingLanguageCheckedChange: (Long, Boolean) -> Unit,
    onAddUsingLanguageButtonClick: () -> Unit
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shadowElevation = 2.dp
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The switch's checked value comes only from uiState.notificationEnabled, and its new
            // value goes to the callback unchanged.
            FltSwitchWithLabel(
                modifier = Modifier,
                label = LangSet.get("cwd_tr_participation"),
                checked = uiState.notificationEnabled,
                onCheckedChange = onNotificationCheckedChange,
                labelTextStyle = TorberexTheme.typos.bold.font18,
                labelColor = TorberexTheme.colors.label.onBgPrimary
            )

            NativeLanguage(
                nativeLanguageUiState = uiState.nativeLanguageUiState
            )

            FltDivider(
                height = 16.dp
            )

            // A checkbox and a divider are drawn for each using language, in list order; an empty
            // list draws nothing between the divider above and the add button.
            uiState.usingLanguages.forEach { item ->
                FltCheckBoxWithLabel(
                    checked = item.checked,
                    onCheckedChange = {
                        onUsingLanguageCheckedChange(item.id, it)
                    },
                    enabled = item.checkBoxEnabled,
                    horizontalArrangement = Arrangement.End,
                    label = item.name,
                    labelTextStyle = TorberexTheme.typos.regular.font16,
                    labelColor = if (item.nameEnabled) TorberexTheme.colors.label.onBgPrimary else TorberexTheme.colors.label.onBgSecondary
                )

                FltDivider(
                    height = 16.dp
                )
            }

            // The add-language text and its divider appear only when visibleAddUsingLanguageButton
            // is true.
            if (uiState.visibleAddUsingLanguageButton) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = { onAddUsingLanguageButtonClick() }
                        )
                        .padding(16.dp),
                    text = LangSet.get("select_language"),
                    color = TorberexTheme.colors.system.blue,
                    style = TorberexTheme.typos.regular.font16
                )

                FltDivider(
                    height = 16.dp
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun LiteNotificationSettingsPreview() {
    val sampleTranslation = mapOf(
        "cwd_tr_participation" to "집단지성 참여 요청",
        "select_language" to "사용언어 등록하기"
    )

    // LangSet is filled before composition so that the get calls inside LiteNotificationSettings
    // find these keys.
    LangSet.set(sampleTranslation)

    TorberexTheme {
        // Sample state comes from LiteRequestUiState.Companion.get(), and the callbacks do
        // nothing, so interaction in the preview changes nothing.
        LiteNotificationSettings(
            modifier = Modifier,
            uiState = LiteRequestUiState.Companion.get(),
            onNotificationCheckedChange = {},
            onUsingLanguageCheckedChange = { _, _ ->

            },
            onAddUsingLanguageButtonClick = {}
        )
    }
}
