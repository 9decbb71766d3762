/*
 * Builds a fresh Loaded state from initialization data and ignores the current state. The user,
 * languages, tones and input come from the constructor. The selected tone index, AI-plus
 * availability, the debounce and throttle durations and the clipboard are read from the view model
 * when invoked, so the values are the ones current at that moment.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.model.AiPlusToneInfoUiModel
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.TranslationUiModel
import com.torberex.presentation.translate.model.LanguageFrom

class SetLoadedStateAction(
    private val currentFromLanguage: LanguageInfoUiModel,
    private val viewModel: TextTranslateViewModel,
    private val aiplusToneInfos: AiPlusToneInfoUiModel,
    private val userEntity: UserEntity,
    private val currentInput: String,
    private val currentToLanguage: LanguageInfoUiModel
) : (TextTranslateState) -> TextTranslateState {
    override fun invoke(state: TextTranslateState): TextTranslateState {
        // The translation info starts as an empty TranslationUiModel. fromLanguage is flagged when
        // the source equals a default LanguageInfoUiModel(), the same check LanguagePairAction
        // makes.
        return TextTranslateState.Loaded(
            userEntity = userEntity,
            input = currentInput,
            fromLanguage = LanguageFrom(
                currentFromLanguage,
                currentFromLanguage == LanguageInfoUiModel()
            ),
            trInfo = TranslationUiModel(),
            // The clipboard text is only offered when there is no input yet
            currentClip = viewModel.clipboard.getPrimaryClip().takeIf { currentInput.isEmpty() }.orEmpty(),
            toLanguage = currentToLanguage,
            tones = aiplusToneInfos.docTypeList,
            selectedToneIndex = viewModel.aiplusToneIndex,
            isAiplusAvailable = viewModel.isAiplusAvailable,
            debounceDuration = viewModel.debounceDuration,
            throttleDuration = viewModel.throttleDuration
        )
    }
}
