/*
 * Submits a coupon code along with the stored push token: the flow reads the token, passes both to
 * the user repository, then emits Unit.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class SubmitCouponUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<SubmitCouponUseCase.Params, Unit>(ioDispatcher) {
    override fun execute(params: Params): Flow<Unit> = flow {
        // first() takes one value from the token flow, suspending until it emits, then stops
        // collecting it.
        val token = preferenceRepository.getPushToken().first()

        userRepository.submitCoupon(params.couponCode, token)

        emit(Unit)
    }

    data class Params(
        val couponCode: String
    )
}
