/*
 * Converts a recorded audio file to text through the Baidu speech recognition use cases, for
 * English and Simplified Chinese only. submit gets an access token using the API and secret keys
 * from package metadata, builds the request with makeBaiduRequestParam, and returns the first
 * recognized result. Unsupported languages and error results give an empty string.
 */
package com.torberex.presentation.translate.stt

import android.util.Base64
import com.torberex.domain.LanguageConst
import com.torberex.domain.Result
import com.torberex.domain.ext.getOrThrow
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.stt.GetBaiduSttAccessTokenUseCase
import com.torberex.domain.usecase.stt.RequestBaiduSTTUseCase
import com.torberex.domain.usecase.stt.UpdateBaiduSttAccessTokenUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import com.torberex.presentation.common.util.PackageInfoProvider
import com.torberex.presentation.translate.BAIDU_AUTH_ERROR_CODE
import java.io.File
import javax.inject.Inject

class BaiduSpeechToText @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val getBaiduSttAccessTokenUseCase: GetBaiduSttAccessTokenUseCase,
    private val requestBaiduSTTUseCase: RequestBaiduSTTUseCase,
    private val updateBaiduSttAccessTokenUseCase: UpdateBaiduSttAccessTokenUseCase,
    private val packageInfoProvider: PackageInfoProvider,
) : SpeechToText {

    override suspend fun submit(file: File, sampleRate: Int, languageCode: String): String {
        //only supports English, SimpleChinese
        if (languageCode != LanguageConst.English.code && languageCode != LanguageConst.SimplifiedChinese.code) {
            // Unsupported languages return empty text before any token or network call.
            return ""
        }

        val token = getBaiduSttAccessTokenUseCase(
            GetBaiduSttAccessTokenUseCase.Params(
                apiKey = packageInfoProvider.getMetaDataString("baidu_api_key"),
                secretKey = packageInfoProvider.getMetaDataString("baidu_secret_key")
            )
        ).getOrThrow().value
        val param = makeBaiduRequestParam(file, token, sampleRate, languageCode)
        var result = requestBaiduSTTUseCase(param).getOrThrow()

        // On an auth error the stored token is cleared with null; the request is not retried, so
        // this call still falls through and returns empty text.
        if (result.errNo == BAIDU_AUTH_ERROR_CODE) {
            // access token is not valid.
            updateBaiduSttAccessTokenUseCase(
                UpdateBaiduSttAccessTokenUseCase.Params(
                    token = null
                )
            ).getOrThrow()
        }

        return if (result.errNo == 0 && result.results.isNotEmpty()) {
            // Strips ASCII commas and periods and the full-width comma, so "hello, world." becomes
            // "hello world".
            result.results.getOrNull(0)?.replace("[,，.]".toRegex(), "")
                ?: ""
        } else {
            ""
        }
    }

    private suspend fun makeBaiduRequestParam(
        file: File,
        token: String,
        sampleRate: Int,
        languageCode: String
    ): RequestBaiduSTTUseCase.Params {
        // NO_WRAP keeps the Base64 text on one line with no line breaks.
        val contents: String = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)

        // Guest users are sent under the fixed name "Guest".
        val userName = when (val user = getUserUseCase(
            CachePolicy(CachePolicy.Type.Always)
        ).getOrThrow()) {
            is UserEntity.MeEntity -> user.name
            is UserEntity.GuestEntity -> "Guest"
        }

        // Any code containing "zh", such as "zh-CN", is sent as "zh"; other codes pass through
        // unchanged.
        val langCode = if (languageCode.contains("zh")) "zh" else languageCode

        return RequestBaiduSTTUseCase.Params(
            userName = userName,
            token = token,
            languageCode = langCode,
            size = file.readBytes().size.toLong(),
            encodedString = contents,
            sampleRate = sampleRate
        )
    }
}
