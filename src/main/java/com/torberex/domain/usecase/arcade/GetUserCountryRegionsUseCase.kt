/*
 * Looks up user country regions for an Int argument and emits the resulting list once through a
 * Flow.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.UserCountryRegionEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class GetUserCountryRegionsUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Int, List<UserCountryRegionEntity>>(ioDispatcher) {

    override fun execute(params: Int): Flow<List<UserCountryRegionEntity>> {
        // The Int goes straight to getUserCountryRegions without a range check, and a new query
        // runs each time the flow is collected.
        return flow { emit(arcadeRepository.getUserCountryRegions(params)) }
    }
}
