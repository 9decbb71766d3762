/*
 * Saves the chosen mode locally, then writes it to the current user's server-side overview and
 * emits the updated overview. It emits null instead when no current user is found. The local save
 * runs first, so the preference changes even when the flow ends with null.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.enums.Mode
import com.torberex.domain.model.user.UserOverviewEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateModeByFlowUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Mode, UserOverviewEntity?>(ioDispatcher) {
    override fun execute(params: Mode): Flow<UserOverviewEntity?> = flow {
        preferenceRepository.setLocalMode(params)

        // The user is read with the Always cache policy. A null result emits null once and
        // returns, so no overview update is sent.
        val myInfo = userRepository.getMe(CachePolicy(CachePolicy.Type.Always))
        if (myInfo == null) {
            emit(null)
            return@flow
        }

        emit(
            userRepository.updateUserOverview(
                userId = myInfo.id,
                param = mapOf(KEY_USER_MODE to params.code)
            )
        )
    }

    companion object {
        private const val KEY_USER_MODE = "user_mode"
    }
}
