/*
 * A flow collector that passes each combined result of source language, target language list and
 * cut translations to the view model as a reducer-based state update.
 */
package com.torberex.presentation.store.translation

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class StoreTranslationStateCollector(
    private val viewModel: StoreTranslationViewModel
) : FlowCollector<ApiResult<Triple<LanguageInfoEntity, List<LanguageInfoEntity>, List<CutTranslationEntity>>>> {
    override suspend fun emit(
        result: ApiResult<Triple<LanguageInfoEntity, List<LanguageInfoEntity>, List<CutTranslationEntity>>>
    ) {
        // Each emission, Loading and Error included, becomes exactly one setState call.
        viewModel.setState(StoreTranslationResultReducer(result, viewModel))
    }
}
