/*
 * Reads the stored news popup visible date once from the preference repository and returns it as a
 * non-null Long wrapped in DomainTypeModel.
 */
package com.torberex.domain.usecase.settings

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetNewsPopupVisibleDateUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<Unit, DomainTypeModel<Long>>(ioDispatcher) {

    override suspend fun execute(params: Unit): DomainTypeModel<Long> {
        // Only the first emitted value is taken, so later changes are not reflected.
        return DomainTypeModel(preferenceRepository.getNewsPopupVisibleDate().first())
    }
}
