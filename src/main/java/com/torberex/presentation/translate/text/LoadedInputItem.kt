/*
 * Renders the input side of a loaded translation screen from a TextTranslateState.Loaded snapshot
 * and the keyboard state. Display values are read from that snapshot. User events become
 * TextTranslateIntent values through the small action classes, and every one of them goes to the
 * single uiAction function.
 */
package com.torberex.presentation.translate.text

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.presentation.common_compose.Keyboard
import com.torberex.presentation.common_compose.isVisible
import com.torberex.presentation.translate.text.component.TextInputSection
import com.torberex.presentation.translate.text.component.TtsAndCopyButtons

// Input list item: the text field, plus TTS/copy buttons once the keyboard is hidden.
internal class LoadedInputItem(
    private val loaded: TextTranslateState.Loaded,
    private val keyboardState: Keyboard,
    private val uiAction: (TextTranslateIntent) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val input = loaded.input
        val romanizeText = loaded.trInfo.contentRomanize
        val romanizeClicked = loaded.isInputRomanizeClicked
        val isKeypadVisible = keyboardState.isVisible()

        // Keyed on uiAction, so recomposition reuses these instances and rebuilds them only when a
        // different uiAction arrives.
        val onInputChanged = remember(uiAction) { InputChangedAction(uiAction) }
        val onClickRomanize = remember(uiAction) { InputRomanizeClickAction(uiAction) }
        val onClearInput = remember(uiAction) { ClearInputAction(uiAction) }
        val onClickDone = remember(uiAction) { DoneClickAction(uiAction) }

        TextInputSection(
            input = input,
            inputRomanize = romanizeText,
            isRomanizeClicked = romanizeClicked,
            isKeyboardVisible = isKeypadVisible,
            onChangeInput = onInputChanged,
            onClickOriginRomanize = onClickRomanize,
            onClearInput = onClearInput,
            onClickDone = onClickDone,
        )

        // The buttons need all three conditions: the keyboard is hidden, the input is non-empty
        // and the state is translatable. For example, closing the keyboard over the text "hi" with
        // isTranslatable true shows them.
        if (!keyboardState.isVisible() && loaded.input.isNotEmpty() && loaded.isTranslatable) {
            val modifier = Modifier.padding(top = 24.dp, start = 8.dp)
            val fromTtsPlaying = loaded.isFromTtsPlaying
            // These are remembered inside the if, so the actions leave composition when the
            // buttons hide and are rebuilt when the buttons return.
            val onTtsPlayerClick = remember(uiAction) { TtsPlayerClickAction(uiAction) }
            val onCopyClick = remember(uiAction) { CopyClickAction(uiAction) }

            TtsAndCopyButtons(
                modifier = modifier,
                isTtsPlaying = fromTtsPlaying,
                onClickSpeaker = onTtsPlayerClick,
                onClickCopy = onCopyClick
            )
        }
    }

}
