/*
 * Reports whether a delete result is still Loading, as a function the loading effect can call.
 */
package com.torberex.presentation.profile.edit.experience

import com.torberex.domain.util.ApiResult

class DeleteExperienceLoadingCheck(
    private val result: ApiResult<Unit>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return result is ApiResult.Loading
    }
}
