/*
 * Returns the saved push token, which may be null, from one read of the preference repository,
 * wrapped in DomainTypeModel.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetPushTokenUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainTypeModel<String?>>(ioDispatcher) {

    /**
     * first() suspends until the token flow emits and ignores any later updates.
     */
    override suspend fun execute(params: Unit): DomainTypeModel<String?> =
        DomainTypeModel(preferenceRepository.getPushToken().first())
}
