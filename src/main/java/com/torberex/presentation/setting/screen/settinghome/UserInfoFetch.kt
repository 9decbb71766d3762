/*
 * Fetches the user once through the view model's use case. Each call uses a CachePolicy of type
 * Always and returns the ApiResult as it is.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.util.ApiResult

class UserInfoFetch(
    private val viewModel: SettingHomeViewModel
) {

    suspend fun fetch(): ApiResult<UserEntity> {
        val policy = CachePolicy(CachePolicy.Type.Always)
        return viewModel.getUserInfoOneShotUsCase(policy)
    }

}
