/*
 * Hands a new Baidu access token, possibly null, to BaiduSttRepository.updateBaiduSttAccessToken
 * through CoroutineUseCase and its dispatcher.
 */
package com.torberex.domain.usecase.stt

import com.torberex.domain.model.None
import com.torberex.domain.repository.BaiduSttRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class UpdateBaiduSttAccessTokenUseCase @Inject constructor(
    private val baiduSttRepository: BaiduSttRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<UpdateBaiduSttAccessTokenUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        // The repository's own None is returned directly, with no wrapping here.
        return baiduSttRepository.updateBaiduSttAccessToken(params.token)
    }

    /**
     * Nullable, so a null token is forwarded as is.
     */
    @JvmInline
    value class Params(val token: String?)
}
