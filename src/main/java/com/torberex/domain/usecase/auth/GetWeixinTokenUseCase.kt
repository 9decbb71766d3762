/*
 * Obtains a Weixin token entity from the SNS auth repository using an app id, a secret and a code.
 * The result is returned as the repository gives it.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.auth.WeixinTokenEntity
import com.torberex.domain.repository.SnsAuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetWeixinTokenUseCase @Inject constructor(
    private val snsAuthRepository: SnsAuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetWeixinTokenUseCase.Params, WeixinTokenEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): WeixinTokenEntity =
        snsAuthRepository.getWeixinToken(params.appId, params.secret, params.code)

    /**
     * code is nullable and is forwarded unchanged. This use case does not reject a null code, so
     * the repository decides how to handle it.
     */
    data class Params(val appId: String, val secret: String, val code: String?)
}
