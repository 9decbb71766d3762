/*
 * Updates the user's system language id and emits the resulting profile from a cold flow; the
 * repository call runs once per collection, not when execute is called.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateUserSystemLangIdUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<UpdateUserSystemLangIdUseCase.Params, UserProfileEntity>(ioDispatcher) {

    override fun execute(params: Params): Flow<UserProfileEntity> = flow {
        // An exception from updateUserSystemLangId ends the flow without emitting.
        emit(authRepository.updateUserSystemLangId(params.languageId))
    }

    @JvmInline
    value class Params(val languageId: Int)
}
