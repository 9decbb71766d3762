/*
 * Wraps the stored lite request guide visibility flag in a flow that emits a single value and
 * completes.
 */
package com.torberex.domain.usecase.lite

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetLiteRequestGuideVisibilityByFlowUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher,
) : FlowUseCase<Unit, Boolean>(ioDispatcher) {
    /**
     * Reads only the first preference value per collection, so later changes are not emitted; each
     * new collector reads again.
     */
    override fun execute(params: Unit): Flow<Boolean> = flow {
        emit(
            preferenceRepository.getIsLiteRequestGuideVisible().first()
        )
    }
}
