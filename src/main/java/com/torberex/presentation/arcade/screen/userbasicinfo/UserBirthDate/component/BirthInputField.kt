/*
 * Renders a birth date as a row of single-digit boxes, one per entry of the input list, where -1
 * shows as an empty box. BirthInputField owns the focus state: only the box at focusedIndex is
 * enabled. Each box reports typed digits through onChangeBirthDate and asks to step forward or
 * back through its two focus callbacks. Those callbacks change focusedIndex, and an effect
 * watching it moves the real focus one step, so focus and the enabled box advance together. Digits
 * are not stored here; each change goes out as a UserBirthDateIntent and comes back through input.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltTextField
import com.torberex.design.compose.component.FltTextFieldDefaults
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.UserBirthDateIntent
import com.torberex.presentation.common_compose.isVisible
import com.torberex.presentation.common_compose.rememberKeyboardState

@Composable
fun BirthInputField(
    modifier: Modifier = Modifier,
    input: List<Int> = listOf(),
    isInputValid: Boolean,
    uiAction: (UserBirthDateIntent) -> Unit = {}
) {
    val focusManager = LocalFocusManager.current
    val keyboardState = rememberKeyboardState()
    // One requester per box, indexed like input; if input is empty, the first-render focus request
    // and the reset below find nothing and do nothing.
    val focusRequesters = List(input.size) { FocusRequester() }
    val isFirstRender = rememberSaveable { mutableStateOf(true) }
    // previousFocusedIndex trails focusedIndex so the effect below can tell the direction of each
    // change.
    val previousFocusedIndex = rememberSaveable { mutableStateOf(0) }
    val focusedIndex = rememberSaveable { mutableStateOf(0) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The box callbacks change focusedIndex by exactly one, so a single moveFocus step lands on
    // the newly enabled box; for example, going from 2 to 3 moves Next. When both indexes already
    // match, as after the reset in onFocusChanged sets both to 0, the effect returns without
    // moving focus.
    LaunchedEffect(focusedIndex.value) {
        if (previousFocusedIndex.value < focusedIndex.value) {
            focusManager.moveFocus(FocusDirection.Next)
        } else if (previousFocusedIndex.value > focusedIndex.value) {
            focusManager.moveFocus(FocusDirection.Previous)
        } else return@LaunchedEffect
        previousFocusedIndex.value = focusedIndex.value
    }

    // The first run, whatever the keyboard state, puts focus on box 0 and clears the saved flag so
    // this happens once. After that, hiding the keyboard drops focus from the boxes.
    LaunchedEffect(keyboardState.value) {
        when {
            isFirstRender.value -> {
                focusRequesters.getOrNull(0)?.requestFocus()
                isFirstRender.value = false
            }

            !keyboardState.value.isVisible() -> {
                focusManager.clearFocus()
            }
        }
    }

    Row(
        modifier = modifier
            .widthIn(max = 360.dp)
            .onFocusChanged {
                // While the date is marked invalid, any focus change inside the row clears every
                // digit and restarts entry at box 0. Both indexes are set to 0 so the focus effect
                // does not move focus a second time.
                if (!isInputValid) {
                    uiAction(UserBirthDateIntent.OnClearBirthDate)
                    focusRequesters.getOrNull(0)?.requestFocus()
                    previousFocusedIndex.value = 0
                    focusedIndex.value = 0
                }
            }
    ) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Each entry is a digit or -1, and -1 is rendered as an empty string.
            itemsIndexed(input) { index, previousValue ->
                BirthInputBox(
                    modifier = Modifier.focusRequester(focusRequesters.getOrNull(index) ?: FocusRequester()),
                    input = if (previousValue != -1) "$previousValue" else "",
                    isInputValid = isInputValid,
                    isFocusable = index == focusedIndex.value,
                    index = index,
                    onChangeBirthDate = { index, number ->
                        uiAction(UserBirthDateIntent.OnChangeBirthDate(number, index))
                    },
                    onChangeFocusStateToPrevious = {
                        if (index == 0) {
                            // Backspace on the first box has no earlier box to go to, so it only
                            // hides the keyboard.
                            keyboardController?.hide()
                        } else {
                            focusedIndex.value = index - 1
                        }
                    },
                    onChangeFocusStateToNext = {
                        if (index == input.lastIndex) {
                            // Finishing the last box hides the keyboard instead of advancing
                            // focus.
                            keyboardController?.hide()
                        } else {
                            focusedIndex.value = index + 1
                        }
                    }
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun BirthInputFieldPreview() {
    TorberexTheme {
        // Shows eight boxes with the first four filled and the rest empty.
        BirthInputField(
            input = listOf(1, 2, 3, 4, -1, -1, -1, -1),
            isInputValid = true
        )
    }
}

@Composable
private fun BirthInputBox(
    modifier: Modifier = Modifier,
    input: String,
    isInputValid: Boolean,
    isFocusable: Boolean,
    index: Int,
    onChangeBirthDate: (Int, Int) -> Unit = { _, _ -> },
    onChangeFocusStateToPrevious: () -> Unit = {},
    onChangeFocusStateToNext: () -> Unit = {},
) {
    // Handles hardware Backspace. A filled box is cleared by sending -1 for its index, and focus
    // then always steps back, so Backspace on an empty box only moves to the previous box. The
    // handler returns true for every key event, marking each one as consumed.
    val onKeyEvent = remember(input, onChangeBirthDate, index, onChangeFocusStateToPrevious) {
        {
            it: KeyEvent ->
            if (it.key == Key.Backspace && it.type == KeyEventType.KeyDown) {
                if (input.isNotEmpty()) {
                    onChangeBirthDate(index, -1)
                }
                onChangeFocusStateToPrevious()
            }
            true
        }
    }

    // An invalid date turns every box red regardless of its content; otherwise empty and filled
    // boxes get different overlays.
    val backgroundColor = when {
        !isInputValid -> TorberexTheme.colors.overlay.thinRed
        input.isEmpty() -> TorberexTheme.colors.overlay.thin
        else -> TorberexTheme.colors.overlay.thinBlue
    }
    // The field shows the caller's input rather than its own text, so edits only appear once the
    // intent round-trip updates input. The Next key action advances focus the same way a typed
    // digit does.
    FltTextField(
        value = input,
        modifier = modifier
            .onKeyEvent(onKeyEvent)
            .width(82.5.dp)
            .height(86.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(8.dp)
            ),
        textStyle = TorberexTheme.typos.bold.font28.copy(
            textAlign = TextAlign.Center
        ),
        colors = FltTextFieldDefaults.textFieldColors(
            unfocusedLabelColor = Color.Transparent,
            focusedPlaceholderColor = Color.Transparent,
            unfocusedPlaceholderColor = Color.Transparent,
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(
            onNext = { onChangeFocusStateToNext() }
        ),
        singleLine = true,
        isError = !isInputValid,
        onValueChange = remember(onChangeBirthDate, index, onChangeFocusStateToNext) {
            {
                // A value of exactly one digit character replaces this box and advances focus;
                // this is the path taken when typing into an empty box.
                val regex = Regex("^\\d{1}$")

                // Any other value, such as an empty string or a single non-digit, matches neither
                // branch and is ignored, so the box keeps its old text.
                when {
                    regex.matches(it) -> {
                        onChangeBirthDate(index, it.toInt())
                        onChangeFocusStateToNext()
                    }

                    // A second typed digit is passed on to the following box.
                    it.length >= 2 -> {
                        // For example, a box showing 3 that receives "37" sends 7 to index + 1 and
                        // keeps its own 3. A non-digit second character sends nothing, but focus
                        // still advances.
                        val secondChar = it.getOrNull(1).toString()
                        if (regex.matches(secondChar)) {
                            onChangeBirthDate(index + 1, secondChar.toInt())
                        }
                        onChangeFocusStateToNext()
                    }
                }
            }
        },
        enabled = isFocusable
    )
}

/**
 * Shows a single empty, valid, enabled box.
 */
@ThemePreview
@Composable
private fun BirthInputBoxPreview() {
    TorberexTheme {
        BirthInputBox(
            input = "",
            isInputValid = true,
            isFocusable = true,
            index = 1
        )
    }
}
