/*
 * Retrieves a Weibo user entity from the SNS auth repository for a numeric uid and an access
 * token. The repository's result is returned unchanged.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.auth.WeiboUserEntity
import com.torberex.domain.repository.SnsAuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetWeiboUserInfoUseCase @Inject constructor(
    private val snsAuthRepository: SnsAuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetWeiboUserInfoUseCase.Params, WeiboUserEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): WeiboUserEntity =
        snsAuthRepository.getWeiboUserInfo(params.uid, params.accessToken)

    /**
     * uid is a Long, unlike the String identifiers in the other auth use cases, and both fields
     * are required.
     */
    data class Params(val uid: Long, val accessToken: String)
}
