/*
 * Exposes the dormant unlock as a use case that takes no input and returns the DormantUnlockEntity
 * produced by the repository.
 */
package com.torberex.domain.usecase.auth

import com.torberex.domain.model.auth.DormantUnlockEntity
import com.torberex.domain.repository.AuthRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Thin wrapper over [AuthRepository.dormantUnlock].
 */
class UnlockDormantUseCase @Inject constructor(
    private val authRepository: AuthRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DormantUnlockEntity>(ioDispatcher) {

    /**
     * Any exception thrown by dormantUnlock propagates out of execute unchanged.
     */
    override suspend fun execute(params: Unit): DormantUnlockEntity {
        return authRepository.dormantUnlock()
    }
}
