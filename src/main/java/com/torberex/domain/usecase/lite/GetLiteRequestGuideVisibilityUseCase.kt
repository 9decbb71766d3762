/*
 * Reads the lite request guide visibility flag once and returns it wrapped in a domain type model,
 * on the dispatcher given to the base use case.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetLiteRequestGuideVisibilityUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<Unit, DomainTypeModel<Boolean>>(ioDispatcher) {
    override suspend fun execute(params: Unit): DomainTypeModel<Boolean> {
        val flow = preferenceRepository.getIsLiteRequestGuideVisible()
        // first() suspends until the preference flow emits, then cancels it.
        return DomainTypeModel(flow.first())
    }
}
