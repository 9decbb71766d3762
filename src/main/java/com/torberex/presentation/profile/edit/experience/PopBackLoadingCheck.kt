/*
 * Reports whether a profile result is still Loading, as a function a loading effect can call
 * later.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

class PopBackLoadingCheck(
    private val result: ApiResult<UserProfileEntity>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return result is ApiResult.Loading
    }
}
