/*
 * Renders the input area of a Success state as a lazy-list item and turns each AudioInputSection
 * callback into an AudioTranslationResultIntent sent to uiAction. Each callback is wrapped in
 * remember, so the same lambda is reused across recompositions until uiAction changes (or
 * keyboardState, for clearing).
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common_compose.Keyboard
import com.torberex.presentation.common_compose.isVisible
import com.torberex.presentation.translate.audio.result.component.AudioInputSection

internal class InputSectionContent(
    private val state: AudioTranslationResultState.Success,
    private val keyboardState: Keyboard,
    private val uiAction: (AudioTranslationResultIntent) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        AudioInputSection(
            input = state.input,
            inputRomanize = state.trInfo.contentRomanize,
            isRomanizeClicked = state.isContentRomanizeClicked,
            isKeyboardVisible = keyboardState.isVisible(),
            onChangeInput = remember(uiAction) {
                { text -> AudioTranslationResultIntent.OnInputChanged(text).let(uiAction) }
            },
            onClickOriginRomanize = remember(uiAction) {
                {
                    // ClickFrom.From marks the source-text toggle; RomanizeToClickHandler sends
                    // ClickFrom.To for the other side.
                    AudioTranslationResultIntent.OnClickRomanize(
                        clickFrom = ClickFrom.From,
                    ).let(uiAction)
                }
            },
            onClearInput = remember(uiAction, keyboardState) {
                {
                    // Visibility is read when clear is clicked rather than at composition, so the
                    // intent carries the keyboard state at that moment.
                    AudioTranslationResultIntent.OnClearOriginText(
                        isKeyboardVisible = keyboardState.isVisible()
                    ).let(uiAction)
                }
            },
            onClickDone = remember(uiAction) {
                { AudioTranslationResultIntent.OnClickDone.let(uiAction) }
            },
            onChangeKeyboardVisibility = remember(uiAction) {
                { isKeyboardShown ->
                    AudioTranslationResultIntent.OnChangeKeyboardVisibility(
                        isVisible = isKeyboardShown,
                    ).let(uiAction)
                }
            },
        )
    }
}
