/*
 * Renders one row for the user's native language: its name, a localized "native_language" label
 * and a checkbox at the far end. NativeLanguageUiState supplies the name and the enabled flag, and
 * that flag only switches both texts between brighter and dimmer colors.
 */
package com.torberex.presentation.setting.screen.notification.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltCheckBox
import com.torberex.design.compose.component.FltCheckBoxDefaults
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.Grey40
import com.torberex.design.compose.theme.Grey60
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.screen.notification.NativeLanguageUiState

@Composable
fun NativeLanguage(
    modifier: Modifier = Modifier,
    uiState: NativeLanguageUiState,
) {
    // The caller's modifier comes first, so its own settings apply before the full width and the
    // 16dp inner padding added here.
    Row(
        modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 8dp end padding keeps the language name apart from the label that follows it.
        Text(
            modifier = Modifier.padding(end = 8.dp),
            text = uiState.languageName,
            style = TorberexTheme.typos.regular.font16,
            color = if (uiState.enabled) TorberexTheme.colors.label.onBgPrimary else TorberexTheme.colors.label.onBgSecondary,
        )
        // The label text is looked up in LangSet by key on each composition; Grey60 or Grey40 is
        // picked by the same enabled flag as the name.
        Text(
            text = LangSet.get("native_language"),
            style = TorberexTheme.typos.regular.font14,
            color = if (uiState.enabled) Grey60 else Grey40
        )
        // weight(1f) takes all leftover width in the Row, which pushes the checkbox to the end
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // Checked and enabled are fixed literals with no change callback, so this checkbox ignores
        // uiState and takes no input; its color is blue at 40% alpha.
        FltCheckBox(
            checked = true,
            enabled = false,
            colors = FltCheckBoxDefaults.colors(
                checkedColor = TorberexTheme.colors.system.blue.copy(alpha = 0.4f)
            )
        )
    }
}

/**
 * The preview renders the row in its enabled state with a fixed language name.
 */
@ThemePreview
@Composable
private fun NativeLanguagePreview() {
    TorberexTheme {
        NativeLanguage(
            modifier = Modifier,
            uiState = NativeLanguageUiState(
                languageName = "English",
                enabled = true
            )
        )
    }
}
