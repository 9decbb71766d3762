/*
 * Renders a read-only row for the user's native language: the language name and a localized
 * native-language tag on the left, and a check box pushed to the far right. The uiState.enabled
 * flag only switches the two text colors between a primary and a dimmed shade. The check box does
 * not depend on uiState, and the row takes no callback.
 */
package com.torberex.presentation.setting.screen.notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltCheckBox
import com.torberex.design.compose.component.FltCheckBoxDefaults
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.grey40
import com.torberex.design.compose.theme.grey60
import com.torberex.presentation.common.langset.LangSet

@Composable
fun NativeLanguage(
    modifier: Modifier = Modifier,
    uiState: NativeLanguageUiState,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = uiState.languageName,
            modifier = Modifier.padding(end = 8.dp),
            style = TorberexTheme.typos.regular.font16,
            color = if (uiState.enabled) {
                TorberexTheme.colors.label.onBgPrimary
            } else {
                TorberexTheme.colors.label.onBgSecondary
            }
        )
        Text(
            text = LangSet["native_language"],
            style = TorberexTheme.typos.regular.font14,
            color = if (uiState.enabled) {
                grey60
            } else {
                grey40
            }
        )
        // A weight of 1 makes the spacer take all leftover width, which keeps the check box at the
        // end of the row whatever the label lengths.
        Spacer(modifier = Modifier.weight(1f))
        // The check box is fixed as checked and disabled, and it gets no change callback, so it
        // only displays status.
        FltCheckBox(
            checked = true,
            enabled = false,
            colors = FltCheckBoxDefaults.colors(
                disabledUncheckedColor = TorberexTheme.colors.system.blue.copy(alpha = .4f)
            )
        )
    }
}

@Preview
@Composable
fun NativeLanguagePreview() {
    // The preview passes enabled = false, so it shows the dimmed text colors.
    TorberexTheme {
        NativeLanguage(
            uiState = NativeLanguageUiState(
                languageName = "English",
                enabled = false
            )
        )
    }
}
