/*
 * Renders the translated text of a successful result, followed by a row of action buttons, as one
 * lazy-list item. The text, its romanization and the bookmark flag come from state.trInfo. Whether
 * romanization is shown comes from isTrRomanizeClicked. Keyboard visibility is read from
 * keyboardState on every composition.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.presentation.common_compose.Keyboard
import com.torberex.presentation.common_compose.isVisible
import com.torberex.presentation.translate.audio.result.component.AudioTrRowActionButtons
import com.torberex.presentation.translate.text.component.TextTranslateResultSection

class TranslationTextItem(
    private val state: AudioTranslationResultState.Success,
    private val keyboardState: Keyboard,
    private val uiAction: (AudioTranslationResultIntent) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        TextTranslateResultSection(
            modifier = Modifier.padding(horizontal = 16.dp),
            translation = state.trInfo.translation,
            translateResultRomanize = state.trInfo.trRomanize,
            isRomanizeClicked = state.isTrRomanizeClicked,
            isKeyboardVisible = keyboardState.isVisible(),
            onClickTrRomanize = remember(uiAction) {
                // Remembered with uiAction as the key, so recomposition keeps the same handler
                // instance until the callback changes.
                RomanizeToClickHandler(
                    uiAction = uiAction
                )
            }
        )
        // Receives uiAction directly rather than a wrapped adapter, and sits 24dp below the text
        // section.
        AudioTrRowActionButtons(
            modifier = Modifier.padding(top = 24.dp),
            isBookmarked = state.trInfo.isBookmarked,
            onUiAction = uiAction
        )
    }
}
