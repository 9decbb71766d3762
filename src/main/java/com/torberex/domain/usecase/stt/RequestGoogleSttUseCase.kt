/*
 * Sends a Google speech-to-text request, passing request metadata (content type, signature,
 * package name, encoding), language code, sample rate, audio contents and API key to
 * GoogleSttRepository, and returns its GoogleSTT result, while the dispatcher goes to
 * CoroutineUseCase.
 */
package com.torberex.domain.usecase.stt

import com.torberex.domain.model.translate.GoogleSTT
import com.torberex.domain.repository.GoogleSttRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RequestGoogleSttUseCase @Inject constructor(
    private val googleSttRepository: GoogleSttRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<RequestGoogleSttUseCase.Params, GoogleSTT>(ioDispatcher) {

    /**
     * All values pass through under matching names.
     */
    override suspend fun execute(params: Params): GoogleSTT {
        // Seven of the eight arguments are Strings, so the names are what keep them from being
        // mixed up.
        return googleSttRepository.speechWithGoogle(
            contentType = params.contentType,
            signature = params.signature,
            packageName = params.packageName,
            encoding = params.encoding,
            langCode = params.langCode,
            sampleRate = params.sampleRate,
            contents = params.contents,
            apiKey = params.apiKey
        )
    }

    /**
     * Values go through unchecked, including empty strings.
     */
    data class Params(
        val contentType: String,
        val signature: String,
        val packageName: String,
        val encoding: String,
        val langCode: String,
        val sampleRate: Int,
        val contents: String,
        val apiKey: String
    )
}
