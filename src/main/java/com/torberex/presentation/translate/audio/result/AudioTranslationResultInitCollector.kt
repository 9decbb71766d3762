/*
 * Drives the screen through the initial fetch: loading shows the Loading state, an error shows the
 * Error state, and a success builds the Success state from the bundle and then starts translating
 * the speech-to-text result.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.util.ApiResult
import com.torberex.presentation.translate.model.AudioTranslationResultInitializeBundle
import kotlinx.coroutines.flow.FlowCollector

internal class AudioTranslationResultInitCollector(
    private val viewModel: AudioTranslationResultViewModel,
) : FlowCollector<ApiResult<AudioTranslationResultInitializeBundle>> {
    override suspend fun emit(value: ApiResult<AudioTranslationResultInitializeBundle>) {
        when (value) {
            is ApiResult.Loading -> {
                viewModel.setState(AudioTranslationResultLoadingReducer)
            }

            is ApiResult.Success -> {
                // Destructuring is positional, so it follows the bundle's component order;
                // reordering the bundle's properties would swap these values.
                val (languagePair, systemLanguageId, aiplusToneInfos, userEntity) = value.data
                viewModel.setState(
                    AudioTranslationResultSuccessReducer(
                        aiplusToneInfos = aiplusToneInfos,
                        viewModel = viewModel,
                        systemLanguageId = systemLanguageId,
                        languagePair = languagePair,
                        userEntity = userEntity
                    )
                )
                // Translation is requested only after the Success reducer has been passed to
                // setState.
                viewModel.translate(viewModel.sttResult)
            }

            is ApiResult.Error -> {
                viewModel.setState(AudioTranslationResultErrorReducer)
            }
        }
    }
}
