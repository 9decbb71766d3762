/*
 * Lazy flag over a profile-update result that is true only when the result is Loading.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

class LoadingCheck(
    private val result: ApiResult<UserProfileEntity>
) : () -> Boolean {

    override fun invoke() = result is ApiResult.Loading

}
