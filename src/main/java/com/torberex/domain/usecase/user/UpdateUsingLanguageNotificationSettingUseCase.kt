/*
 * Emits a single UsingLanguageEntity built from one repository round trip. It first looks up the
 * current user, then sends that user's id with the given ctlId and checked flag to the
 * notification-setting update. The dispatcher is only passed on to FlowUseCase.
 */
package com.torberex.domain.usecase.user

import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.domain.repository.UserRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpdateUsingLanguageNotificationSettingUseCase @Inject constructor(
    private val userRepository: UserRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<UpdateUsingLanguageNotificationSettingUseCase.Params, UsingLanguageEntity>(ioDispatcher) {
    override fun execute(params: Params): Flow<UsingLanguageEntity> = flow {
        val user = userRepository.getMe()
        // If getMe returns null, the update still runs, with userId -1, and its entity is emitted
        // as usual; checked is sent as isAssign.
        val entity = userRepository.updateUsingLanguageNotificationSetting(
            userId = user?.id ?: -1L,
            ctlId = params.ctlId,
            isAssign = params.checked
        )
        emit(entity)
    }

    data class Params(
        val ctlId: Long,
        val checked: Boolean
    )
}
