/*
 * Supplies the transcription result's own message as toast text.
 */
package com.torberex.presentation.translate.audio

import com.torberex.domain.model.stt.TranscriptionResult

internal class TranscribeErrorToast(
    private val data: TranscriptionResult
) : () -> String {

    override fun invoke(): String {
        return data.message
    }
}
