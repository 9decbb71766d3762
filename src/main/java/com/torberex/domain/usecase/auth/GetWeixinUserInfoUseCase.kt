/*
 * Fetches a Weixin user profile by handing the access token and open id straight to
 * SnsAuthRepository, with the injected dispatcher passed up to CoroutineUseCase.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.auth.WeixinUserEntity
import com.torberex.domain.repository.SnsAuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetWeixinUserInfoUseCase @Inject constructor(
    private val snsAuthRepository: SnsAuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetWeixinUserInfoUseCase.Params, WeixinUserEntity>(ioDispatcher) {
    override suspend fun execute(params: Params): WeixinUserEntity {
        return snsAuthRepository.getWeixinUserInfo(params.accessToken, params.openId)
    }

    /**
     * Both values are nullable and forwarded without checks, so handling a missing token or open
     * id is left to the repository.
     */
    data class Params(
        val accessToken: String?,
        val openId: String?
    )
}
