/*
 * Sets the view model's loading effect from each profile result, using PopBackLoadingCheck so it
 * is true only while Loading.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

class PopBackLoadingHandler(
    private val viewModel: EditExperienceViewModel
) {
    suspend operator fun invoke(result: ApiResult<UserProfileEntity>) {
        viewModel.setLoadingEffect(
            PopBackLoadingCheck(result)
        )
    }
}
