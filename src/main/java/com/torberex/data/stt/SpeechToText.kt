/*
 * Streaming recognizer contract: init yields transcripts, recognize feeds audio, stop ends the
 * session.
 */
package com.torberex.data.stt

import com.torberex.domain.model.stt.Transcription
import kotlinx.coroutines.flow.Flow

interface SpeechToText {
    fun init(langCode: String): Flow<Transcription>
    fun recognize(data: ByteArray)
    fun stop()
}
