/*
 * Turns one API result, holding a language, a language list and a cut list, into the next
 * translation screen state. It is applied as a function of the current state but never reads it.
 * Loaded data combines the result with the cut held by the view model, which must be an image cut.
 * Loading and Error map straight to fixed states.
 */
package com.torberex.presentation.store.translation

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.ext.original
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.store.model.StoreItemCut
import com.torberex.presentation.store.model.toUiModel

internal class StoreTranslationResultReducer(
    private val apiResult: ApiResult<Triple<LanguageInfoEntity, List<LanguageInfoEntity>, List<CutTranslationEntity>>>,
    private val viewModel: StoreTranslationViewModel
) : (StoreTranslationState) -> StoreTranslationState {
    override fun invoke(current: StoreTranslationState): StoreTranslationState {
        return when (apiResult) {
            is ApiResult.Loading -> StoreTranslationState.Loading
            is ApiResult.Success -> {
                // Destructures the Triple in order: language, then languages, then cuts.
                val (language, languages, cuts) = apiResult.data
                val cut = viewModel.cutItem
                // Throws IllegalArgumentException for any non-image cut, so a Loaded state is
                // built only for image cuts.
                require(cut is StoreItemCut.Image) {
                    "translation only available for Image type!"
                }
                // The list starts with original, followed by the cut's translated languages, only
                // when the cut has translations; otherwise it is empty.
                val fromLanguages = if (cut.hasTranslation) {
                    listOf(original.toUiModel()) + cut.translatedLanguages
                } else emptyList()
                StoreTranslationState.Loaded(
                    cut.productId,
                    cut.cutId,
                    LanguagePair(original, language).toUiModel(),
                    cut.imageUrl,
                    fromLanguages,
                    languages.map { it.toUiModel() },
                    cuts.map { it.toUiModel() }
                )
            }

            is ApiResult.Error -> {
                StoreTranslationState.Error
            }
        }
    }
}
