/*
 * Asks the auth repository whether a username already exists and returns its
 * DomainTypeModel<Boolean> unchanged, with both inputs carried in Params.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class HasExistUsernameUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<HasExistUsernameUseCase.Params, DomainTypeModel<Boolean>>(ioDispatcher) {

    override suspend fun execute(params: Params): DomainTypeModel<Boolean> {
        return authRepository.getExistUsername(params.username, params.langId)
    }

    /**
     * Neither field is validated here, so an empty username reaches getExistUsername as given.
     */
    data class Params(val username: String, val langId: Int)
}
