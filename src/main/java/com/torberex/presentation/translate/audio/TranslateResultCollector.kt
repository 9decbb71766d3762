/*
 * Collects translation results and writes each one into the screen state while recording is
 * active; failures become a toast, and loading is ignored.
 */
package com.torberex.presentation.translate.audio

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.translate.TranslationResult
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.translate.model.RecordingState
import kotlinx.coroutines.flow.FlowCollector

class TranslateResultCollector(
    private val viewModel: AudioTranslationViewModel,
) : FlowCollector<ApiResult<TranslationResult>> {

    override suspend fun emit(result: ApiResult<TranslationResult>) {
        when (result) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> {
                // The state is read when the result arrives, so a result is dropped if the screen
                // has left Success or recording has stopped.
                val state = viewModel.state.value
                if (state is AudioTranslationState.Success) {
                    if (state.recordState !is RecordingState.Recording) return

                    viewModel.setState {
                        // The copy is built from the snapshot read above, and it keeps every other
                        // field of that snapshot.
                        state.copy(translation = result.data.aiTranslation.translation)
                    }
                }
            }

            is ApiResult.Error -> {
                viewModel.setToastEffect {
                    result.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
                }
            }
        }
    }
}
