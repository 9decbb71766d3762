/*
 * Renders the translation result part of a loaded screen from a TextTranslateState.Loaded snapshot
 * and the keyboard state. The result text, its romanization and the toggle flag come from loaded
 * and loaded.trInfo. The romanize toggle reports back through TranslateRomanizeClickAction tagged
 * ClickFrom.To, while the extra row of buttons is given uiAction itself.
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
import com.torberex.presentation.translate.text.component.RowActionButtons
import com.torberex.presentation.translate.text.component.TextTranslateResultSection

// Result list item: the translation, plus action buttons once the keyboard is hidden.
internal class TranslationResultItem(
    private val loaded: TextTranslateState.Loaded,
    private val keyboardState: Keyboard,
    private val uiAction: (TextTranslateIntent) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier = Modifier.padding(horizontal = 16.dp)
        val trResult = loaded.trInfo.translation
        val trRomanize = loaded.trInfo.trRomanize
        val romanizeClicked = loaded.isTranslateResultRomanizeClicked
        val isKeypadVisible = keyboardState.isVisible()

        // Keyed on uiAction, so recomposition reuses this instance until a different uiAction is
        // passed in.
        val onClickRomanize = remember(uiAction) { TranslateRomanizeClickAction(uiAction) }

        TextTranslateResultSection(
            modifier = modifier,
            translation = trResult,
            translateResultRomanize = trRomanize,
            isRomanizeClicked = romanizeClicked,
            isKeyboardVisible = isKeypadVisible,
            onClickTrRomanize = onClickRomanize
        )

        // Unlike the input item, this checks only that the keyboard is hidden and the translation
        // is non-empty, not isTranslatable. With the keyboard closed and any translation present,
        // the buttons show.
        if (!keyboardState.isVisible() && loaded.trInfo.translation.isNotEmpty()) {
            val modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 8.dp)
            val isBookmarked = loaded.trInfo.isBookmarked
            val isToTtsPlaying = loaded.isToTtsPlaying

            // RowActionButtons receives the raw uiAction rather than wrapped actions, so it builds
            // its own intents; the bookmark and TTS flags are passed only for display.
            RowActionButtons(
                modifier = modifier,
                isBookmarked = isBookmarked,
                isTtsPlaying = isToTtsPlaying,
                onUiAction = uiAction
            )
        }
    }

}
