/*
 * Fetches the system language info in one call through the view model's use case, passing Unit.
 */
package com.torberex.presentation.store.translation

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.util.ApiResult

internal suspend fun StoreTranslationViewModel.systemLanguageInfoAsync(): ApiResult<LanguageInfoEntity> {
    return getSystemLanguageOneShotUseCase(Unit)
}
