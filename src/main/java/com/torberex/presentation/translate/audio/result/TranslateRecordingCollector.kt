/*
 * Reacts to the loaded language pair for a recorded clip. On success it stores the pair as a UI
 * model in the success state and then starts speech-to-text on the recording file; on error it
 * shows a toast, and it ignores loading values.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.toUiModel
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

internal class TranslateRecordingCollector(
    private val viewModel: AudioTranslationResultViewModel,
    private val currentState: AudioTranslationResultState.Success
) : FlowCollector<ApiResult<LanguagePair>> {

    override suspend fun emit(value: ApiResult<LanguagePair>) {
        when (value) {
            is ApiResult.Loading -> return

            is ApiResult.Success -> {
                viewModel.setState {
                    // Like the other fields, this builds on the state captured at construction,
                    // not on the view model's current state.
                    currentState.copy(languagePair = value.data.toUiModel())
                }
                // Speech-to-text starts only after the language pair is saved, and the file path
                // comes from the captured state.
                viewModel.requestSTT(File(currentState.recordingFilePath))
            }

            is ApiResult.Error -> {
                viewModel.setToastEffect {
                    // Uses the exception's own message when it is a base exception with a message,
                    // and the localized fallback text otherwise.
                    value.exception.asBaseExceptionOrNull()?.message
                        ?: LangSet.get("disconnect_interval")
                }
            }
        }
    }
}
