/*
 * Fetches a Baidu speech-to-text access token for an API key and secret key pair, returning the
 * repository's DomainTypeModel<String> unchanged, while CoroutineUseCase receives the dispatcher
 * from the constructor.
 */
package com.torberex.domain.usecase.stt

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.BaiduSttRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetBaiduSttAccessTokenUseCase @Inject constructor(
    private val baiduSttRepository: BaiduSttRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<GetBaiduSttAccessTokenUseCase.Params, DomainTypeModel<String>>(ioDispatcher) {

    override suspend fun execute(params: Params): DomainTypeModel<String> {
        // Named arguments keep the two same-typed String keys from being swapped.
        return baiduSttRepository.getBaiduSttAccessToken(
            apiKey = params.apiKey,
            secretKey = params.secretKey
        )
    }

    data class Params(
        val apiKey: String,
        val secretKey: String
    )
}
