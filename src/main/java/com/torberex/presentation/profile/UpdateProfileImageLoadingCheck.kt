/*
 * Reports whether the stored profile image update result is still Loading, for use as a deferred
 * check.
 */
package com.torberex.presentation.profile

import com.torberex.domain.util.ApiResult

import kotlin.Unit

internal class UpdateProfileImageLoadingCheck(private val apiResult: ApiResult<Unit>) :
    () -> Boolean {
    override fun invoke(): Boolean {
        return apiResult is ApiResult.Loading
    }

}
