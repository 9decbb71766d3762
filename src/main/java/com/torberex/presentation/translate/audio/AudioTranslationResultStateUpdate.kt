/*
 * Maps one initialization result to the next screen state. Loading and Error become the matching
 * fixed states, and Success builds a full Success state from the bundle. The incoming state is
 * never consulted.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.util.ApiResult
import com.torberex.presentation.translate.model.AudioTranslateInitializeBundle

class AudioTranslationResultStateUpdate(
    private val apiResult: ApiResult<AudioTranslateInitializeBundle>,
    private val viewModel: AudioTranslationViewModel,
    private val applicationId: String
) : (AudioTranslationState) -> AudioTranslationState {
    override fun invoke(
        setState: AudioTranslationState
    ): AudioTranslationState {
        return when (apiResult) {
            is ApiResult.Loading -> {
                AudioTranslationState.Loading
            }

            is ApiResult.Success -> {
                // Destructuring is positional, so these names bind to the bundle's first three
                // components in order, whatever those components are called.
                val (
                    languagePair,
                    systemLanguageId,
                    docTypeItems
                ) = apiResult.data

                AudioTranslationState.Success(
                    languagePair = languagePair,
                    systemLangId = systemLanguageId,
                    tones = docTypeItems.docTypeList,
                    selectedToneIndex = viewModel.getAiplusToneIndex(),
                    isAiplusAvailable = viewModel.isAiplusAvailable,
                    applicationId = applicationId,
                )
            }

            is ApiResult.Error -> AudioTranslationState.Error
        }

    }
}
