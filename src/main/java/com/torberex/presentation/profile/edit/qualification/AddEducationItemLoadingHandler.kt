/*
 * Translates each add-education result into the loading indicator, which stays on only for Loading
 * and goes off for any final result.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

/**
 * [EditQualificationViewModel.addEducationItem]
 */
internal class AddEducationItemLoadingHandler(
    private val model: EditQualificationViewModel
) : suspend (ApiResult<UserProfileEntity>) -> Unit {

    override suspend fun invoke(result: ApiResult<UserProfileEntity>) {
        val isEducationAdding = result is ApiResult.Loading
        model.setLoadingEffect { isEducationAdding }
    }

}
