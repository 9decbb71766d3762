/*
 * Renders the participation-request notification card from a LiteRequestUiState plus a
 * push-permission flag, holding no state of its own and reporting every user action through
 * callbacks. The top switch shows uiState.notificationEnabled, and that value together with
 * isPushEnabled decides whether the language checkboxes and the daily-limit row accept input.
 * Below the switch come the native-language row, one checkbox per using language, an optional link
 * for adding a language, and the daily-limit label and row. The preview fills LangSet with label
 * text before composing the card.
 */
package com.torberex.presentation.setting.screen.notification.component

import androidx.compose.foundation.clickable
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
import com.torberex.design.compose.component.FltCheckBoxWithLabel
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltSwitchWithLabel
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.screen.notification.LiteRequestUiState
import com.torberex.presentation.setting.screen.notification.NativeLanguageUiState
import com.torberex.presentation.setting.screen.notification.UsingLanguageUiState
import kotlinx.collections.immutable.persistentListOf

@Composable
fun LiteNotificationSettings(
    modifier: Modifier = Modifier,
    uiState: LiteRequestUiState,
    isPushEnabled: Boolean,
    onNotificationCheckedChange: (Boolean) -> Unit,
    onUsingLanguageCheckedChange: (Long, Boolean) -> Unit,
    onAddUsingLanguageButtonClick: () -> Unit,
    onDailyLimitClick: () -> Unit
) {
    // The card spans the full width, and the 2dp shadow sets it apart from the content behind it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shadowElevation = 2.dp
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The switch depends only on isPushEnabled, so participation can be turned back on
            // whenever push is allowed. Its checked state is read from uiState, so the switch only
            // moves if the caller updates uiState inside onNotificationCheckedChange.
            FltSwitchWithLabel(
                label = LangSet.get("cwd_tr_participation"),
                labelStyle = TorberexTheme.typos.bold.font18,
                enabled = isPushEnabled,
                checked = uiState.notificationEnabled,
                onCheckedChange = onNotificationCheckedChange,
                labelColor = TorberexTheme.colors.label.onBgPrimary
            )

            NativeLanguage(uiState = uiState.nativeLanguageUiState)

            FltDivider(16.dp)

            // Walks the list by index and draws a checkbox followed by a divider for each item. An
            // empty list draws nothing between the native-language divider and the add-language
            // link.
            repeat(uiState.usingLanguages.size) {
                // Each checkbox is enabled only when all three conditions hold. In the preview,
                // "English" has checkBoxEnabled = false, so it stays disabled but still appears
                // checked. The change callback sends the item's id rather than its position, so
                // the caller finds the language by id.
                uiState.usingLanguages.getOrNull(it)?.let { usingLanguageUiState ->
                    FltCheckBoxWithLabel(
                        modifier = Modifier.padding(16.dp),
                        checked = usingLanguageUiState.checked,
                        enabled = isPushEnabled && usingLanguageUiState.checkBoxEnabled && uiState.notificationEnabled,
                        onCheckedChange = {
                            onUsingLanguageCheckedChange(usingLanguageUiState.id, it)
                        },
                        checkBoxArrangement = Arrangement.End,
                        label = usingLanguageUiState.name,
                        textStyle = TorberexTheme.typos.regular.font16,
                        enableTextColor = TorberexTheme.colors.label.onBgPrimary,
                        disableTextColor = TorberexTheme.colors.label.onBgSecondary
                    )
                    FltDivider(16.dp)
                }
            }

            // The add-language link is shown only when the state asks for it, and it brings its
            // own divider.
            if (uiState.visibleAddUsingLanguageButton) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onAddUsingLanguageButtonClick() }
                        .padding(16.dp),
                    text = LangSet.get("select_language"),
                    style = TorberexTheme.typos.regular.font16,
                    color = TorberexTheme.colors.system.blue
                )
                FltDivider(16.dp)
            }

            // Static caption for the daily-limit row below it, styled as secondary text.
            Text(
                modifier = Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
                text = LangSet.get("push_day_limit"),
                style = TorberexTheme.typos.regular.font14,
                color = TorberexTheme.colors.label.onBgSecondary
            )
            // The row shows uiState.dailyLimitText. It requires push and participation to be
            // enabled, but it ignores the per-language checkboxes.
            EtiquetteSettingContent(
                text = uiState.dailyLimitText,
                enabled = isPushEnabled && uiState.notificationEnabled,
                onClick = onDailyLimitClick
            )
        }
    }
}

@ThemePreview
@Composable
private fun LiteNotificationSettingsPreview() {
    // The labels are placed in LangSet before anything is composed, so the LangSet.get lookups
    // inside the card find text in the preview.
    LangSet.set(
        mapOf(
            "cwd_tr_participation" to "집단지성 참여 요청",
            "select_language" to "사용언어 등록하기",
            "push_day_limit" to "하루 최대 알림"
        )
    )

    TorberexTheme {
        Column {
            // The first UsingLanguageUiState sets only an id, so the rest of its fields fall back
            // to their defaults. The state takes dailyLimits and dailyLimitSelectionPosition
            // rather than a text value, and the card reads dailyLimitText from that state.
            LiteNotificationSettings(
                uiState = LiteRequestUiState(
                    notificationEnabled = true,
                    nativeLanguageUiState = NativeLanguageUiState(
                        languageName = "Korean",
                        enabled = true
                    ),
                    usingLanguages = persistentListOf(
                        UsingLanguageUiState(id = 1),
                        UsingLanguageUiState(
                            id = 3,
                            name = "English",
                            checked = true,
                            checkBoxEnabled = false
                        ),
                        UsingLanguageUiState(
                            id = 0,
                            name = "Spain",
                            checked = true,
                            checkBoxEnabled = true
                        )
                    ),
                    dailyLimits = listOf("무제한"),
                    dailyLimitSelectionPosition = 0
                ),
                onNotificationCheckedChange = {},
                onUsingLanguageCheckedChange = { _, _ -> },
                isPushEnabled = true,
                onAddUsingLanguageButtonClick = {},
                onDailyLimitClick = {}
            )
        }
    }
}
