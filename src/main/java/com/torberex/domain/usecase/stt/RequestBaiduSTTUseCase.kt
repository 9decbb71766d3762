/*
 * Sends one Baidu speech recognition request built from user name, access token, language code and
 * an encoded audio payload with its size and sample rate, returning the repository's
 * BaiduSttResult as is.
 */
package com.torberex.domain.usecase.stt

import com.torberex.domain.model.translate.BaiduSttResult
import com.torberex.domain.repository.BaiduSttRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class RequestBaiduSTTUseCase @Inject constructor(
    private val baiduSttRepository: BaiduSttRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<RequestBaiduSTTUseCase.Params, BaiduSttResult>(ioDispatcher) {

    /**
     * Forwards every field unchanged, under the same names.
     */
    override suspend fun execute(params: Params): BaiduSttResult {
        // Named arguments matter here: four of the six values are Strings, so positional order
        // could swap them unnoticed.
        return baiduSttRepository.speechWithBaidu(
            userName = params.userName,
            token = params.token,
            languageCode = params.languageCode,
            size = params.size,
            encodedString = params.encodedString,
            sampleRate = params.sampleRate
        )
    }

    /**
     * Nothing here checks size or sampleRate.
     */
    data class Params(
        val userName: String,
        val token: String,
        val languageCode: String,
        val size: Long,
        val encodedString: String,
        val sampleRate: Int
    )
}
