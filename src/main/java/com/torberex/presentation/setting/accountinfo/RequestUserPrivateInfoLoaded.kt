/*
 * State reducer that ignores the incoming state and replaces it with a Loaded state. That Loaded
 * state is built from the captured security info and the user's private info.
 */
package com.torberex.presentation.setting.accountinfo

import com.torberex.core.data.remote.model.profile.UserSecurityInfo
import ya.UserInfo.User

internal class RequestUserPrivateInfoLoaded(
    private val userSecurityInfo: UserSecurityInfo,
    private val user: User
) : (AccountInfoState) -> AccountInfoState {
    override fun invoke(_state: AccountInfoState): AccountInfoState {
        return AccountInfoState.Loaded(
            userSecurityInfo,
            user.privateInfo,
        )
    }
}
