/*
 * Looks up the current user's payment details in two steps. It first fetches the current user
 * through GetMeUseCase with a CachePolicy of type Always, then asks UserRepository for payment
 * info by that user's id.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.Result
import com.torberex.domain.model.user.UserPaymentEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetUserPaymentInfoUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val getMeUseCase: GetMeUseCase,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, UserPaymentEntity>(ioDispatcher) {

    override suspend fun execute(params: Unit): UserPaymentEntity {
        // A failed user lookup is rethrown as its own exception, so the repository is never called
        // without an id.
        val myInfo = when (val result = getMeUseCase(CachePolicy(CachePolicy.Type.Always))) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
        return userRepository.getUserPaymentInfo(myInfo.id)
    }
}
