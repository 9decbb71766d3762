/*
 * Sets the view model's loading effect from each delete result, true only while the result is
 * Loading.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.domain.util.ApiResult

class DeleteExperienceLoadingHandler(
    private val viewModel: EditExperienceViewModel
) {
    suspend operator fun invoke(result: ApiResult<Unit>) {
        viewModel.setLoadingEffect(
            DeleteExperienceLoadingCheck(result)
        )
    }
}
