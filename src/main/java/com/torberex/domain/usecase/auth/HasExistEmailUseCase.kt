/*
 * Asks the auth repository whether an email already exists and returns its
 * DomainTypeModel<Boolean> unchanged, with both inputs carried in Params.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class HasExistEmailUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<HasExistEmailUseCase.Params, DomainTypeModel<Boolean>>(ioDispatcher) {

    override suspend fun execute(params: Params): DomainTypeModel<Boolean> {
        return authRepository.getExistEmail(params.email, params.landId)
    }

    /**
     * landId is passed as the second argument of getExistEmail as given, and neither field is
     * checked here.
     */
    data class Params(val email: String, val landId: Int)
}
