/*
 * Declares speech-to-text in two modes. One is a one-shot suspend transcription of an audio file
 * with its language code and duration. The other is streaming: initSttStreaming returns a Flow of
 * Transcription, sendSttData pushes raw audio bytes into it, and stopSttStreaming ends it.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.stt.Transcription
import com.torberex.domain.model.stt.TranscriptionResult
import java.io.File
import kotlinx.coroutines.flow.Flow

interface SttRepository {
    suspend fun transcribe(
        file: File,
        languageCode: String,
        duration: Float,
    ): TranscriptionResult

    fun initSttStreaming(langCode: String): Flow<Transcription>

    fun sendSttData(data: ByteArray)

    fun stopSttStreaming()
}
