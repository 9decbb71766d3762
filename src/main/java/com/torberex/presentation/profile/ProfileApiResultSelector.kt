/*
 * Reduces the pair of profile load result and SignalState to the result alone. Steps after it then
 * see only Loading, Success or Error and ignore the signal.
 */
package com.torberex.presentation.profile

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

internal class ProfileApiResultSelector :
    (Pair<ApiResult<Pair<UserEntity, UserProfileEntity>>, BaseViewModel.SignalState>) -> ApiResult<Pair<UserEntity, UserProfileEntity>> {
    override fun invoke(
        it: Pair<ApiResult<Pair<UserEntity, UserProfileEntity>>, BaseViewModel.SignalState>
    ): ApiResult<Pair<UserEntity, UserProfileEntity>> = it.first
}
