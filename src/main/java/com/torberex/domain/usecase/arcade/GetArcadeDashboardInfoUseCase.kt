/*
 * Wraps the repository's dashboard lookup as a cold Flow for callers built on FlowUseCase.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadeDashboardInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.FlowUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetArcadeDashboardInfoUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, ArcadeDashboardInfoEntity>(
    ioDispatcher
) {

    override fun execute(params: Unit): Flow<ArcadeDashboardInfoEntity> {
        return flow {
            // The repository is called only when the flow is collected, once per collection, and
            // any exception it throws ends the flow.
            emit(arcadeRepository.getArcadeDashboardInfo())
        }
    }
}
