/*
 * Collects initialization results. For each emitted result, it hands the view model a state update
 * that maps the result to Loading, Success or Error and carries the application id into the new
 * state.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.util.ApiResult
import com.torberex.presentation.translate.model.AudioTranslateInitializeBundle
import kotlinx.coroutines.flow.FlowCollector

class AudioTranslationResultCollector(
    private val viewModel: AudioTranslationViewModel,
    private val applicationId: String
) :
    FlowCollector<ApiResult<AudioTranslateInitializeBundle>> {
    override suspend fun emit(value: ApiResult<AudioTranslateInitializeBundle>) {
        viewModel.setState(AudioTranslationResultStateUpdate(value, viewModel, applicationId))
    }
}
