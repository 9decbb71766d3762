/*
 * Emits, once, the identified info that UserRepository returns for the string passed in. The flow
 * runs on the injected dispatcher.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.user.UserIdentifiedInfoEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetUserIdentifiedInfoUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<String, UserIdentifiedInfoEntity>(ioDispatcher) {

    /**
     * The parameter is not checked here. An empty string goes to the repository unchanged.
     */
    override fun execute(params: String): Flow<UserIdentifiedInfoEntity> = flow {
        emit(userRepository.getUserIdentifiedInfo(params))
    }

}
