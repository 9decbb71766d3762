/*
 * Wraps one ApiResult as a predicate that returns true only if that fixed result is Loading.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

class CertificateLoadingCheck(private val result: ApiResult<UserProfileEntity>) : () -> Boolean {
    override fun invoke(): Boolean {
        return result is ApiResult.Loading
    }
}
