/*
 * Switches the target language of a loaded translation screen. It finds the language whose origin
 * matches the given name, then fetches the cut's translations for that language id. On success it
 * stores both the language and the translations in state, and on error it shows a toast. A name
 * with no match makes no request.
 */
package com.torberex.presentation.store.translation

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.usecase.store.GetStoreImageCutTranslationsWithLangIdAtFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.store.model.toUiModel
import kotlinx.coroutines.flow.onEach

suspend fun runChangeToLanguage(loaded: StoreTranslationState.Loaded, name: String, viewModel: StoreTranslationViewModel) {
    // Only the first language whose origin equals name is used.
    loaded.toLanguages.find { it.origin == name }?.let { toLanguage ->
        viewModel.getStoreImageCutAtFlowUseCase(
            params = GetStoreImageCutTranslationsWithLangIdAtFlowUseCase.Params(
                productId = loaded.productId,
                cutId = loaded.cutId,
                langId = toLanguage.id
            )
        ).asResult()
            .onEach { result ->
                viewModel.setLoadingEffect { result is ApiResult.Loading }
            }.collect { result ->
                when (result) {
                    is ApiResult.Loading -> return@collect
                    is ApiResult.Success -> result.data.map(CutTranslationEntity::toUiModel).let {
                        viewModel.setState {
                            // Builds on the Loaded snapshot passed in, changing only the target
                            // language and the translations list.
                            loaded.copy(
                                languagePair = loaded.languagePair.copy(to = toLanguage),
                                translations = it
                            )
                        }
                    }
                    is ApiResult.Error -> viewModel.setToastEffect {
                        result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
                    }
                }
            }
    }
}
