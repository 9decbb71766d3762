/*
 * Passes an email to the auth repository's postFindPassword and returns that call's None result as
 * is.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.None
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class PostFindPasswordUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<PostFindPasswordUseCase.Params, None>(ioDispatcher) {

    /**
     * Params is a value class wrapping one email String, so callers pass a typed Params rather
     * than a bare String.
     */
    @JvmInline
    value class Params(val email: String)

    override suspend fun execute(params: Params): None {
        return authRepository.postFindPassword(params.email)
    }

}
