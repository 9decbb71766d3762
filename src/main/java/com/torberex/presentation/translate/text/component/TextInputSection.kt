/*
 * Builds the text-entry area of a translation screen: a single-line-action text field with an
 * erase button, and below it an optional romanization line. The input text is hoisted, so every
 * edit, clear, Done press and romanization tap goes back to the caller as a callback, and the
 * field shows only what the caller passes back in. Keyboard visibility read from
 * rememberKeyboardState is reported upward through onChangeKeyboardVisibility. The
 * isKeyboardVisible parameter then decides whether the placeholder and romanization are shown.
 */
package com.torberex.presentation.translate.text.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltTextField
import com.torberex.design.compose.component.FltTextFieldDefaults
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.grey20
import com.torberex.design.compose.theme.grey60
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.noRippleClickable
import com.torberex.presentation.common_compose.isVisible
import com.torberex.presentation.common_compose.rememberKeyboardState

@Composable
fun TextInputSection(
    modifier: Modifier = Modifier,
    input: String,
    inputRomanize: String,
    isRomanizeClicked: Boolean,
    isKeyboardVisible: Boolean,
    onChangeInput: (String) -> Unit = {},
    onClickOriginRomanize: () -> Unit = {},
    onClearInput: () -> Unit = {},
    onClickDone: () -> Unit = {},
    onChangeKeyboardVisibility: (Boolean) -> Unit = {}
) {
    val focusRequester = FocusRequester()
    // Remembered so the one-time autofocus flag survives recomposition and focus is not requested
    // again on later layouts.
    var isTextFieldLoaded by remember { mutableStateOf(false) }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Delegated state, so each keyboard change recomposes and restarts the effect keyed on it.
    val keyboardState by rememberKeyboardState()
    // Holds the visibility seen by the previous effect run, so a visible-to-hidden transition can
    // be told apart from a hidden start.
    var wasKeyboardVisible by remember { mutableStateOf(false) }

    // Runs again on each keyboard state change. It reports visibility to the caller and, once the
    // keyboard hides, frees focus so the field does not stay focused with no keyboard. The first
    // run (keyboard not yet shown) keeps the focus that the first layout requests.
    LaunchedEffect(key1 = keyboardState){
        onChangeKeyboardVisibility(keyboardState.isVisible())

        if (keyboardState.isVisible().not() && wasKeyboardVisible) {
            focusManager.clearFocus()
        }
        // Stored after the check so the check compares against the old value. For example, going
        // from visible to hidden finds hidden with wasKeyboardVisible true, clears focus, and then
        // stores false.
        wasKeyboardVisible = keyboardState.isVisible()
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(TorberexTheme.colors.background.defaultBase)
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // Done in the keyboard hides the software keyboard first and then calls onClickDone.
            // The controller may be null, in which case only the callback runs.
            FltTextField(
                value = input,
                onValueChange = { onChangeInput(it) },
                modifier = Modifier
                    .weight(1f)
                    .heightIn(min = 60.dp)
                    .focusRequester(focusRequester)
                    .onGloballyPositioned {
                        // Focus the field once, on first layout, when there is no input yet
                        if (isTextFieldLoaded.not()) {
                            // If the screen first lays out with text already present, the flag
                            // stays false and this check repeats on every later layout. Focus is
                            // then requested the first time a layout happens with empty input,
                            // such as after the user clears it.
                            if (input.isEmpty()) {
                                focusRequester.requestFocus()
                                isTextFieldLoaded = true
                            }
                        }
                    },
                placeholder = {
                    if (isKeyboardVisible.not()) {
                        Text(
                            text = LangSet.get("type_text_ai"),
                            color = grey20,
                            style = TorberexTheme.typos.regular.font18
                        )
                    }
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        softwareKeyboardController?.hide()
                        onClickDone()
                    }
                ),
                colors = FltTextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
                textStyle = TorberexTheme.typos.regular.font18
            )
            // Erase button exists only while there is text. Clearing is left to the caller through
            // onClearInput.
            if (input.isNotEmpty()) {
                IconButton(onClick = onClearInput) {
                    Icon(ImageVector.vectorResource(R.drawable.ic_erase), "erase icon", Modifier.size(24.dp), Color.Unspecified)
                }
            }
        }
        // Romanization is shown only when the caller supplies some and the keyboard is reported
        // hidden.
        if (inputRomanize.isNotEmpty() && isKeyboardVisible.not()) {
            Text(
                text = inputRomanize,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .noRippleClickable { onClickOriginRomanize() },
                color = grey60,
                style = TorberexTheme.typos.regular.font14,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isRomanizeClicked) Int.MAX_VALUE else 2
            )
        }
    }
}

@ThemePreview
@Composable
private fun TextInputSectionPreview() {
    // Registers the placeholder's lookup key so LangSet.get("type_text_ai") has a value in the
    // preview.
    LangSet.set(
        mapOf(
            "type_text_ai" to "번역할 문장을 입력하세요."
        )
    )
    TorberexTheme {

    }
}
