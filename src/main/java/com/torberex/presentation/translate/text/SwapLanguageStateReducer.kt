/*
 * Writes a swapped language pair into a copy of the Loaded state. The old translation, cut to 400
 * characters, becomes the input, and the new pair sets both languages. Both romanize flags are
 * reset.
 */
package com.torberex.presentation.translate.text

import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.translate.model.LanguageFrom

class SwapLanguageStateReducer(
    private val currentStateIf: TextTranslateState.Loaded,
    private val model: LanguagePairUiModel
) : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        return with(currentStateIf) {
            copy(
                input = this.trInfo.translation.take(400),
                fromLanguage = LanguageFrom(
                    model.from,
                    model.from == LanguageInfoUiModel()
                ),
                toLanguage = model.to,
                isInputRomanizeClicked = false,
                isTranslateResultRomanizeClicked = false
            )
        }
    }
}
