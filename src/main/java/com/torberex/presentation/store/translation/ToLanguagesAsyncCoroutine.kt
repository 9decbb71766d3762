/*
 * Fetches the languages of type LanguageType.CrowdTr in one call through the view model's use
 * case.
 */
package com.torberex.presentation.store.translation

import com.torberex.domain.enums.LanguageType
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.util.ApiResult

internal suspend fun StoreTranslationViewModel.toLanguagesAsync(): ApiResult<List<LanguageInfoEntity>> {
    return getLanguageByTypeOnsShotUseCase(LanguageType.CrowdTr)
}
