/*
 * Builds the toast text for a failed transcription request from the exception message.
 */
package com.torberex.presentation.translate.audio

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.stt.TranscriptionResult
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

internal class TranscribeFailureMessage(
    private val apiResult: ApiResult<TranscriptionResult>
) : () -> String {

    override fun invoke(): String {
        // Only Error results are valid here; otherwise the cast throws, and a missing message
        // falls back to localized text.
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message
            ?: LangSet.get("disconnect_interval")
    }
}
