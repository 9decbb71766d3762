/*
 * Renders the input area of an audio translation result: an editable text field with a clear
 * button, and below it a romanized line that expands when tapped. The caller holds all state,
 * passing in the text, romanization and expansion flag and receiving every change through
 * callbacks. Keyboard visibility read from rememberKeyboardState is reported upward, and the
 * caller's isKeyboardVisible then hides the placeholder and romanized line while typing. A preview
 * seeds LangSet with a placeholder string before rendering.
 */
package com.torberex.presentation.translate.audio.result.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltTextField
import com.torberex.design.compose.component.FltTextFieldDefaults
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.Grey20
import com.torberex.design.compose.theme.Grey60
import com.torberex.design.resource.R as DesignR
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable
import com.torberex.presentation.common_compose.isVisible
import com.torberex.presentation.common_compose.rememberKeyboardState

@Composable
fun AudioInputSection(
    modifier: Modifier = Modifier,
    input: String,
    inputRomanize: String,
    isRomanizeClicked: Boolean,
    isKeyboardVisible: Boolean,
    onChangeInput: (text: String) -> Unit = {},
    onClickOriginRomanize: () -> Unit = {},
    onClearInput: () -> Unit = {},
    onClickDone: () -> Unit = {},
    onChangeKeyboardVisibility: (isVisible: Boolean) -> Unit = {}
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val keyboardState by rememberKeyboardState()
    val focusRequester = FocusRequester()

    // Report keyboard visibility and drop focus once the keyboard is hidden
    LaunchedEffect(keyboardState) {
        // This runs on first composition and again each time keyboardState changes, so the caller
        // also learns the starting visibility, not only later changes.
        onChangeKeyboardVisibility(keyboardState.isVisible())

        if (!keyboardState.isVisible()) {
            // Without this, closing the keyboard by other means than the Done action would leave
            // the field focused.
            focusManager.clearFocus()
        }
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.background.defaultBase)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // With weight(1f) the field takes whatever width the clear button leaves, and heightIn
            // keeps it at least 60dp tall even when empty.
            FltTextField(
                value = input,
                onValueChange = { onChangeInput(it) },
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 60.dp)
                    .focusRequester(focusRequester),
                placeholder = {
                    if (!isKeyboardVisible) {
                        // The placeholder follows the caller's isKeyboardVisible flag, not the
                        // local keyboardState. It shows only after that flag comes back false, so
                        // an empty field with the keyboard up shows no hint.
                        Text(
                            text = LangSet.get("type_text_ai"),
                            color = Grey20,
                            style = TorberexTheme.typos.regular.font18
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        onClickDone()
                    }
                ),
                colors = FltTextFieldDefaults.textFieldColors(
                    unfocusedIndicatorColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent
                ),
                textStyle = TorberexTheme.typos.regular.font18
            )

            // The clear button exists only while there is text. In the preview, input "테스트" makes
            // it appear, and an empty string would remove it.
            if (input.isNotEmpty()) {
                IconButton(onClick = onClearInput) {
                    Icon(
                        painter = painterResource(id = DesignR.drawable.ic_input_close),
                        contentDescription = "close icon"
                    )
                }
            }
        }

        // Both conditions must hold. The line disappears while the keyboard is up even if
        // romanized text exists, and never shows for an empty romanization.
        if (inputRomanize.isNotEmpty() && !isKeyboardVisible) {
            // When collapsed, the text is cut to 2 lines with an ellipsis, and Int.MAX_VALUE lifts
            // that limit. A tap only calls onClickOriginRomanize, so the text expands only if the
            // caller then passes isRomanizeClicked as true.
            Text(
                text = inputRomanize,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .noRippleClickable {
                        onClickOriginRomanize()
                    },
                color = Grey60,
                maxLines = if (isRomanizeClicked) Int.MAX_VALUE else 2,
                overflow = TextOverflow.Ellipsis,
                style = TorberexTheme.typos.regular.font14
            )
        }
    }
}

@Composable
@ThemePreview
private fun AudioInputSectionPreview() {
    // The placeholder reads "type_text_ai" through LangSet.get, so the key must be set before
    // composition for the preview to show text.
    LangSet.set(
        mapOf(
            "type_text_ai" to "번역할 문장을 입력하세요."
        )
    )
    TorberexTheme {
        Surface {
            // With non-empty input and an empty romanization, this preview shows the clear button
            // but no romanized line.
            AudioInputSection(
                input = "테스트",
                inputRomanize = "",
                isRomanizeClicked = false,
                isKeyboardVisible = false
            )
        }
    }
}
