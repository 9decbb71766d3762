/*
 * A suspending use case that files a card report. It passes the whole Param object to the
 * repository unchanged and returns the play info it gets back.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.ArcadePlayInfoEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.usecase.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class ReportCardUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<ReportCardUseCase.Param, ArcadePlayInfoEntity>(ioDispatcher) {

    override suspend fun execute(params: Param): ArcadePlayInfoEntity {
        // Param is handed over as is, so a field added to it reaches the repository without
        // changing this method.
        return arcadeRepository.reportCard(params)
    }

    /**
     * reasonId defaults to null, so a report can be made without a reason. cardId and feedCardId
     * have no defaults and must always be given.
     */
    data class Param(
        val cardId: Long,
        val reasonId: Long? = null,
        val feedCardId: Long
    )
}
