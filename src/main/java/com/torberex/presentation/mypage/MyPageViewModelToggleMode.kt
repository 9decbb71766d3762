/*
 * Saves the new mode through the update use case first, then writes it into the screen state,
 * whether that state is a guest or a member.
 */
package com.torberex.presentation.mypage

import com.torberex.domain.enums.Mode
import com.torberex.domain.usecase.user.UpdateModeUseCase

internal suspend fun MyPageViewModel.toggleMode(newMode: Mode) {
    updateModeUseCase.execute(UpdateModeUseCase.Params(newMode))

    val state = stateFlow().value
    if (state is ArcadeHistoryFilterState.Guest) {
        setState { state.withMode(newMode) }
    }

    // Reads the state afresh instead of reusing the earlier snapshot, so this check sees whatever
    // the guest branch just set.
    val updatedState = stateFlow().value
    if (updatedState is ArcadeHistoryFilterState.Member) {
        setState {
            updatedState.copy(currentMode = newMode)
        }
    }
}
