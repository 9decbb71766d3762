/*
 * Sends audio to a speech-to-text endpoint and returns the recognised result as a domain object.
 * The audio settings and the encoded content are packed into a payload, which goes to
 * ExternalApi.speech along with the header values. The response is then passed through
 * GoogleSTTResponseMapper. Any failure is turned into an empty result instead of being thrown.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.GoogleSTTResponseMapper
import com.torberex.data.model.remote.payload.GoogleAudio
import com.torberex.data.model.remote.payload.GoogleSTTConfig
import com.torberex.data.model.remote.payload.GoogleSTTPayload
import com.torberex.data.service.ExternalApi
import com.torberex.domain.model.translate.GoogleSTT
import com.torberex.domain.repository.GoogleSttRepository
import javax.inject.Inject

class GoogleSttRepositoryImpl @Inject constructor(
    private val externalApi: ExternalApi
) : GoogleSttRepository {

    override suspend fun speechWithGoogle(
        contentType: String,
        signature: String,
        packageName: String,
        encoding: String,
        langCode: String,
        sampleRate: Int,
        contents: String,
        apiKey: String
    ): GoogleSTT {
        // The config carries encoding, language code and sample rate, while the audio carries the
        // contents string exactly as the caller gave it.
        val payload = GoogleSTTPayload(
            config = GoogleSTTConfig(
                encoding = encoding,
                languageCode = langCode,
                sampleRate = sampleRate
            ),
            audio = GoogleAudio(
                content = contents
            )
        )
        return try {
            externalApi.speech(
                contentType = contentType,
                signature = signature,
                packageName = packageName,
                apiKey = apiKey,
                payload = payload
            ).let { GoogleSTTResponseMapper.mapDomain(it) }
        } catch (e: Exception) {
            // An exception from either the request or the mapper ends here, so a failed call and a
            // response with no results both reach the caller as GoogleSTT with an empty list.
            GoogleSTT(emptyList())
        }
    }

}
