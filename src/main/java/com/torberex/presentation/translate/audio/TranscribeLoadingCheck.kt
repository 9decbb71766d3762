/*
 * Lazy flag for a transcription result: invoke returns true only when the result is Loading.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.model.stt.TranscriptionResult
import com.torberex.domain.util.ApiResult

class TranscribeLoadingCheck(
    private val result: ApiResult<TranscriptionResult>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return result is ApiResult.Loading
    }
}
