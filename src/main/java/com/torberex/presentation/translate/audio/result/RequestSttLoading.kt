/*
 * Passes the view model a loading check built from a transcription result.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.stt.TranscriptionResult
import com.torberex.domain.util.ApiResult

fun requestSttLoading(viewModel: AudioTranslationResultViewModel, result: ApiResult<TranscriptionResult>) {
    viewModel.setLoadingEffect(RequestSttLoadingCheck(result))
}
