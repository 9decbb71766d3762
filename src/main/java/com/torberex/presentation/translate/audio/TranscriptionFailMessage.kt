/*
 * Supplies the failed transcription result's own message as text, read each time the message is
 * invoked.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.model.stt.TranscriptionResult

class TranscriptionFailMessage(
    private val result: TranscriptionResult
) : () -> String {
    override fun invoke(): String {
        return result.message
    }

}
