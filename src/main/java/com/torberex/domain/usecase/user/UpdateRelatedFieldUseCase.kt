/*
 * Sends a map of field values to the repository's profile update and emits the returned profile
 * once per collection.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.jvm.JvmInline

class UpdateRelatedFieldUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateRelatedFieldUseCase.Params, UserProfileEntity>(ioDispatcher) {

    override fun execute(params: Params): Flow<UserProfileEntity> = flow {
        // This runs only when the flow is collected; if updateProfile throws, the exception
        // reaches the collector and nothing is emitted.
        emit(userRepository.updateProfile(params.param))
    }

    @JvmInline
    value class Params(val param: Map<String, String>)
}
