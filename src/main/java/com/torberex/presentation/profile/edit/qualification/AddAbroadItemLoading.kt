/*
 * Sets the loading effect to true only for ApiResult.Loading, and to false for Success or Error.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

internal fun EditQualificationViewModel.showAbroadItemLoading(result: ApiResult<UserProfileEntity>) {
    setLoadingEffect {
        return@setLoadingEffect result is ApiResult.Loading
    }
}
