/*
 * Supplies the toast text for a failed speech recognition result. invoke expects an Error result,
 * because the cast throws for any other kind.
 */
package com.torberex.presentation.translate.audio

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.model.stt.Transcription
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class AudioTranslationRecognitionErrorMessage(
    val apiResult: ApiResult<Transcription>
): () -> String {
    override fun invoke(): String {
        // Uses the message of the exception when it converts to a base exception and has one, and
        // otherwise the LangSet fallback text.
        return (apiResult as ApiResult.Error).exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
    }

}
