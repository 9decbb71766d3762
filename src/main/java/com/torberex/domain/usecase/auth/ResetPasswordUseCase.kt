/*
 * Resets a password by passing the new password, its confirmation and a verification token
 * straight to the repository, and returns the repository's None result unchanged.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.None
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class ResetPasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ResetPasswordUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        return authRepository.postResetPassword(
            password = params.password,
            passwordConfirm = params.passwordConfirm,
            verifyToken = params.verifyToken
        )
    }

    /**
     * Bundles the three values the reset call needs; nothing here compares password with
     * passwordConfirm or checks that the token is non-empty.
     */
    data class Params(
        val password: String,
        val passwordConfirm: String,
        val verifyToken: String
    )
}
