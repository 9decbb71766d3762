/*
 * Resolves the system language id through GetSystemLanguageUseCase, then passes that id with the
 * caller's field map to the auth repository's signUp.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.Result
import com.torberex.domain.model.None
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase
import javax.inject.Inject
import kotlin.jvm.JvmInline
import kotlinx.coroutines.CoroutineDispatcher

class PostSignUpUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val getSystemLanguageUseCase: GetSystemLanguageUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<PostSignUpUseCase.Params, None>(ioDispatcher) {

    @JvmInline
    value class Params(val params: Map<String, String>)

    override suspend fun execute(params: Params): None {
        /**
         * A Failure rethrows its exception, so signUp never runs without a language id.
         */
        val id = when (val it = getSystemLanguageUseCase(Unit)) {
            is Result.Success -> it.data.id
            is Result.Failure -> throw it.exception
        }
        authRepository.signUp(id, params.params)
        /**
         * None is returned only after signUp finishes without throwing.
         */
        return None
    }
}
