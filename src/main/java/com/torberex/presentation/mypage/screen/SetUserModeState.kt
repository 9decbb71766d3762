/*
 * Reducer that returns the captured user with its mode replaced.
 */
package com.torberex.presentation.mypage.screen

import com.torberex.domain.enums.Mode

class SetUserModeState(
    private val currentUser: MyPageState.Success.User,
    private val newMode: Mode,
) : (MyPageState) -> MyPageState {

    override fun invoke(state: MyPageState): MyPageState {
        // The incoming state argument is not read.
        return currentUser.copy(mode = newMode)
    }
}
