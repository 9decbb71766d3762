/*
 * Extension on the host view model that requests play data for a native and learning language pair
 * and passes a successful result to applyArcadePlay, the same path that card reporting uses.
 */
package com.torberex.presentation.arcade.play

import com.torberex.domain.usecase.arcade.RequestArcadePlayUseCase
import result.Result

internal suspend fun ArcadePlayHostViewModel.requestPlay(
    nativeLanguageId: Int,
    learningLanguageId: Int,
) {
    val result = requestPlayUseCase.execute(
        RequestArcadePlayUseCase.Params(
            nativeLanguageId = nativeLanguageId,
            learningLanguageId = learningLanguageId,
        ),
    )
    // A failure exception propagates to the caller instead of being turned into an effect here.
    when (result) {
        is Result.Success -> applyArcadePlay(result.data)
        is Result.Failure -> throw result.exception
    }
}
