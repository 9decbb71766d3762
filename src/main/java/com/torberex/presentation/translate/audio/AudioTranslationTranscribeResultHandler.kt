/*
 * Forwards each transcription result to the view model as a loading check that reports true only
 * while the result is Loading.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.model.stt.TranscriptionResult
import com.torberex.domain.util.ApiResult

class AudioTranslationTranscribeResultHandler(
    private val viewModel: AudioTranslationViewModel
) {
    fun handle(result: ApiResult<TranscriptionResult>) {
        viewModel.setLoadingEffect(TranscribeLoadingCheck(result))
    }
}
