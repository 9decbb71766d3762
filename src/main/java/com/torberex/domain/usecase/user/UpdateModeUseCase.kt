/*
 * Suspend version of the mode update. It stores the mode locally, loads the user through
 * GetUserUseCase, and sends the mode code under user_mode only when that user is a MeEntity. A
 * failed lookup is rethrown after the local mode is already saved, so the local preference and the
 * server can differ.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.Result
import com.torberex.domain.enums.Mode
import com.torberex.domain.model.None
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.jvm.JvmInline

class UpdateModeUseCase @Inject constructor(
    private val updateUserOverviewUseCase: UpdateUserOverviewUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<UpdateModeUseCase.Params, None>(ioDispatcher) {
    /**
     * Inline wrapper around a single Mode value.
     */
    @JvmInline
    value class Params(val mode: Mode)

    override suspend fun execute(params: Params): None {
        preferenceRepository.setLocalMode(params.mode)
        val userResult = getUserUseCase(CachePolicy(CachePolicy.Type.Always))
        when (userResult) {
            is Result.Success -> {
                // Any other user entity type skips the server update but still returns None.
                if (userResult.data is UserEntity.MeEntity) {
                    // The result of the overview update is not inspected; None is returned either
                    // way.
                    updateUserOverviewUseCase(
                        UpdateUserOverviewUseCase.Params(
                            mapOf("user_mode" to params.mode.code)
                        )
                    )
                }
            }
            is Result.Failure -> throw userResult.exception
        }
        return None
    }
}
