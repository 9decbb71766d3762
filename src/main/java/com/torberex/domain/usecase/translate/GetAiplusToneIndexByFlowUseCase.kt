/*
 * Passes through the stored tone index flow from PreferenceRepository for callers that observe it
 * rather than read it once.
 */
package com.torberex.domain.usecase.translate

import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetAiplusToneIndexByFlowUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, Int>(ioDispatcher) {

    /**
     * No flow builder wraps this call; the repository flow is returned as is, so it alone decides
     * how many values arrive and when.
     */
    override fun execute(params: Unit): Flow<Int> {
        return preferenceRepository.getAiplusToneIndex()
    }
}
