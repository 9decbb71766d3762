package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.stt.TranscriptionResult
import com.torberex.domain.util.ApiResult

/**
 * Reports true only while the captured transcription result is Loading.
 */
class RequestSttLoadingCheck(
    private val result: ApiResult<TranscriptionResult>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return result is ApiResult.Loading
    }
}
