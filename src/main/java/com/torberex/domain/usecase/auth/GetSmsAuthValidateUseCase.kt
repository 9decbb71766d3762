/*
 * Checks an SMS auth code through the auth repository. It forwards the saId, the code and an
 * optional auth type, and returns a DomainTypeModel of String.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetSmsAuthValidateUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetSmsAuthValidateUseCase.Params, DomainTypeModel<String>>(ioDispatcher) {

    override suspend fun execute(params: Params): DomainTypeModel<String> =
        authRepository.getSmsAuthValidate(params.saId, params.authCode, params.authType)

    /**
     * authType may be null and is then passed through as null. saId and authCode are always
     * non-null.
     */
    data class Params(val saId: String, val authCode: String, val authType: String?)
}
