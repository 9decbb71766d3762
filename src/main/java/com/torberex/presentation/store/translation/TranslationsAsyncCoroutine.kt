/*
 * Loads the translations for the view model's current cut item, using the system language id as a
 * filter.
 */
package com.torberex.presentation.store.translation

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.usecase.store.GetStoreImageCutTranslationsWithLangIdUseCase
import com.torberex.domain.util.ApiResult

internal suspend fun StoreTranslationViewModel.translationsAsync(systemLanguageInfo: LanguageInfoEntity?): ApiResult<List<CutTranslationEntity>> {
    // With no system language info, -1 goes in as the language id instead of failing here.
    return getStoreImageCutUseCase(
        GetStoreImageCutTranslationsWithLangIdUseCase.Params(
            cutItem.productId,
            cutItem.cutId,
            systemLanguageInfo?.id ?: -1
        )
    )
}
