/*
 * Extension on the host view model that sends a card report through the report use case and, on
 * success, passes the returned play data to applyArcadePlay.
 */
package com.torberex.presentation.arcade.play

import com.torberex.domain.usecase.arcade.ReportArcadeCardUseCase
import result.Result

internal suspend fun ArcadePlayHostViewModel.reportArcadeCard(cardId: Long, reasonId: Long?) {
    val result = reportUseCase.execute(
        ReportArcadeCardUseCase.Params(
            cardId = cardId,
            reasonId = reasonId,
        ),
    )
    // A failure is rethrown rather than handled here, so the calling coroutine receives the
    // exception and must catch it.
    when (result) {
        is Result.Success -> applyArcadePlay(result.data)
        is Result.Failure -> throw result.exception
    }
}
