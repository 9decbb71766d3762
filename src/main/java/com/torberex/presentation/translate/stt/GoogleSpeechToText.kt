/*
 * Sends a recorded audio file through RequestGoogleSttUseCase and returns the first transcript.
 * submit has makeGoogleRequestParam build the request from the file bytes, the app's package name
 * and signature, and an API key read from metadata. It runs the use case and reads only the first
 * alternative of the first result.
 */
package com.torberex.presentation.translate.stt

import android.util.Base64
import com.torberex.domain.Result
import com.torberex.domain.usecase.stt.RequestGoogleSttUseCase
import com.torberex.presentation.common.util.PackageInfoProvider
import java.io.File
import javax.inject.Inject

class GoogleSpeechToText @Inject constructor(
    private val requestGoogleSttUseCase: RequestGoogleSttUseCase,
    private val packageInfo: PackageInfoProvider
) : SpeechToText {

    override suspend fun submit(
        file: File,
        sampleRate: Int,
        languageCode: String
    ): String {
        val requestBody = makeGoogleRequestParam(file, sampleRate, languageCode)
        return when (val result = requestGoogleSttUseCase(requestBody)) {
            is Result.Success -> {
                // If validate() fails or there are no results or alternatives, the method returns
                // an empty string rather than throwing. Use-case failures are rethrown to the
                // caller.
                result.data.takeIf { it.validate() }?.results?.firstOrNull()?.alternatives?.firstOrNull()?.transcript ?: ""
            }
            is Result.Failure -> throw result.exception
        }
    }

    private fun makeGoogleRequestParam(
        file: File,
        sampleRate: Int,
        languageCode: String
    ): RequestGoogleSttUseCase.Params {
        // The whole file is read into memory. NO_WRAP keeps line breaks out of the JSON string,
        // and 1,000 bytes encode to 1,336 characters.
        val audioSrc = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        // A missing signature aborts before any request is sent, and submit passes the exception
        // on.
        val signatureKey = packageInfo.signature
            ?: throw IllegalStateException("please check the signing key!")
        val packageName = packageInfo.packageName
        // The encoding is always LINEAR16, whatever the file actually holds.
        return RequestGoogleSttUseCase.Params(
            contentType = "application/json",
            signature = signatureKey,
            packageName = packageName,
            encoding = "LINEAR16",
            langCode = languageCode,
            sampleRate = sampleRate,
            contents = audioSrc,
            apiKey = packageInfo.getMetaDataString("com.google.android.geo.API_KEY")
        )
    }

}
