/*
 * Receives a translation result and gives the view model a state update built from it, the request
 * argument and both languages captured at construction.
 */
package com.torberex.presentation.translate.similartr

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageInfoUiModel

internal class SetUpCompleteHandler(
    private val viewModel: SimilarTrViewModel,
    private val data: LiteRequestArgument,
    private val fromLanguage: LanguageInfoUiModel,
    private val toLanguage: LanguageInfoEntity
) : (TranslationResult) -> Unit {
    override fun invoke(params: TranslationResult) {
        // SetUpStateUpdate ignores the previous state and always yields a Loaded state.
        viewModel.setState(
            SetUpStateUpdate(
                data = data,
                fromLanguage = fromLanguage,
                toLanguage = toLanguage,
                translationResult = params
            )
        )
    }
}
