/*
 * Signs the user in with the system language's id: it first resolves the language through another
 * use case, then picks the sign-in type from the isSns flag and passes the caller's map through to
 * the repository.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.Result
import com.torberex.domain.model.None
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import com.torberex.domain.usecase.language.GetSystemLanguageUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class PostSignInUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    private val getSystemLanguageUseCase: GetSystemLanguageUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<PostSignInUseCase.Params, None>(ioDispatcher) {

    override suspend fun execute(params: Params): None {
        // A Failure here is rethrown before signIn is reached, so no sign-in is attempted without
        // a language id.
        val languageId = when (val result = getSystemLanguageUseCase(Unit)) {
            is Result.Success -> result.data.id
            is Result.Failure -> throw result.exception
        }
        // For example, isSns = true sends "login_sns", and false sends "login".
        val signInType = if (params.isSns) "login_sns" else "login"
        authRepository.signIn(languageId, signInType, params.params)
        return None
    }

    data class Params(
        val isSns: Boolean,
        val params: Map<String, String>
    )
}
