/*
 * Shows a multi-line text field with a confirm button for entering a translation. The typed text
 * stays in local Compose state and goes to the caller only when the button is pressed. The
 * isTranslatable flag enables or disables the field, picks which LangSet label it shows, and with
 * non-blank text gates the button.
 */
package com.torberex.presentation.store.translation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltOutlinedTextField
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

@Composable
fun TranslationInput(
    modifier: Modifier = Modifier,
    isTranslatable: Boolean = false,
    onConfirmClick: (String) -> Unit = {}
) {
    // Kept with remember so the text survives recomposition. It is never cleared after confirm, so
    // the field still shows what was passed to onConfirmClick.
    var input by remember { mutableStateOf("") }

    Column(
        modifier = modifier.padding(16.dp),
        horizontalAlignment = Alignment.End
    ) {
        FltOutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            value = input,
            onValueChange = { input = it },
            enabled = isTranslatable,
            label = {
                Text(
                    text = if (isTranslatable) LangSet.get("input_tr")
                    else LangSet.get("already_trans_limit"),
                    style = TorberexTheme.typos.regular.font16
                )
            },
            minLines = 3,
            textStyle = TorberexTheme.typos.regular.font16
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Whitespace-only input such as "  " keeps the button disabled. When isTranslatable is
        // false the button stays off whatever the field holds.
        val isConfirmEnabled = isTranslatable && input.isNotBlank()
        FltFilledButton(
            onClick = { onConfirmClick(input) },
            size = ButtonSize.S,
            enabled = isConfirmEnabled,
            content = TranslationInputLambda1
        )
    }
}

@ThemePreview
@Composable
private fun TranslationInputPreview() {
    // Only the input_tr key is set, so the already_trans_limit label used by the disabled instance
    // is not supplied here.
    LangSet.set(
        mapOf(
            "input_tr" to "여기에 번역을 입력해주세요. 기계번역 사용, 오역 제공은 제재 대상이 됩니다."
        )
    )
    TorberexTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // The weighted spacer takes the free height, pushing both inputs to the bottom of the
            // preview.
            Spacer(modifier = Modifier.weight(1f))

            TranslationInput(isTranslatable = true)
            // Renders the disabled state next to the enabled one for comparison.
            TranslationInput(isTranslatable = false)
        }
    }
}
