/*
 * Handles speech recognition in two modes. Streaming is passed straight to SpeechToText: init
 * returns the Flow of transcriptions, recognize takes raw audio bytes, and stop ends the session.
 * File transcription uploads the audio through SttApi and maps the response's meta code, message
 * and text into a TranscriptionResult. An HTTP error does not always end the call, because its
 * body is read as the same result shape when it parses.
 */
package com.torberex.data.repository

import com.torberex.data.ext.decodeJson
import com.torberex.data.ext.toPartForSttAudio
import com.torberex.data.model.remote.stt.SttResult
import com.torberex.data.service.SttApi
import com.torberex.data.stt.SpeechToText
import com.torberex.domain.model.stt.Transcription
import com.torberex.domain.model.stt.TranscriptionResult
import com.torberex.domain.repository.SttRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException

class SttRepositoryImpl @Inject constructor(
    private val speechToText: SpeechToText,
    private val sttApi: SttApi,
) : SttRepository {

    override fun initSttStreaming(langCode: String): Flow<Transcription> {
        return speechToText.init(langCode)
    }

    override fun sendSttData(data: ByteArray) {
        speechToText.recognize(data)
    }

    override fun stopSttStreaming() {
        speechToText.stop()
    }

    override suspend fun transcribe(
        file: File,
        languageCode: String,
        duration: Float
    ): TranscriptionResult {
        try {
            // The file is turned into a multipart audio part before the call, while language and
            // duration go as separate arguments.
            val filePart = file.toPartForSttAudio()
            return sttApi.transcribe(
                file = filePart,
                langCode = languageCode,
                duration = duration
            ).let {
                // Only the meta code, the meta message and the data text are carried over from the
                // response.
                TranscriptionResult(
                    code = it.meta.code,
                    message = it.meta.message,
                    transcription = Transcription(it.data.text)
                )
            }
        } catch (e: HttpException) {
            // The error body may still carry an SttResult; if it can't be parsed, the HTTP error is rethrown.
            val errorBody = e.response()?.errorBody()?.string().orEmpty()
            try {
                val errorBodyRes = errorBody.decodeJson<SttResult>()
                return TranscriptionResult(
                    code = errorBodyRes.meta.code,
                    message = errorBodyRes.meta.message,
                    transcription = Transcription(errorBodyRes.data.text)
                )
            } catch (parseError: Exception) {
                // The original HttpException is rethrown, not the parse error, so callers still
                // see the HTTP failure.
                throw e
            }
        }
    }
}
