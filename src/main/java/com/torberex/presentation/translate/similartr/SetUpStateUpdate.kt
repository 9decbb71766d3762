/*
 * Replaces whatever the current state is with a Loaded state built from the request argument, both
 * languages and the similar translations of a translation result.
 */
package com.torberex.presentation.translate.similartr

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.translate.model.LanguageFrom

internal class SetUpStateUpdate(
    private val data: LiteRequestArgument,
    private val fromLanguage: LanguageInfoUiModel,
    private val toLanguage: LanguageInfoEntity,
    private val translationResult: TranslationResult
) : (SimilarTrState) -> SimilarTrState {
    override fun invoke(state: SimilarTrState): SimilarTrState = SimilarTrState.Loaded(
        data = data,
        fromLanguage = LanguageFrom(
            language = fromLanguage,
            isOnDetecting = fromLanguage == LanguageInfoUiModel()
        ),
        toLanguage = toLanguage,
        similarTrList = translationResult.similarTranslations
    )
}
