/*
 * Reports whether the short-URL request used to share the profile is still Loading when invoked.
 */
package com.torberex.presentation.profile

import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.domain.util.ApiResult

internal class ShareProfileLoadingCheck(
    private val result: ApiResult<ShortUrlEntity>
) : () -> Boolean {
    override fun invoke(): Boolean = result is ApiResult.Loading
}
