/*
 * Builds the share text as the description, a newline, then the Success data's string form; for
 * example, "Hi" and data X give "Hi\nX". A non-Success result throws on the cast.
 */
package com.torberex.presentation.profile

import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.domain.util.ApiResult

internal class ShareProfileSuccessEffect(
    private val description: String,
    private val apiResult: ApiResult<ShortUrlEntity>
) : () -> ProfileEffect {
    override fun invoke(): ProfileEffect {
        return ProfileEffect.ShareProfile(
            "$description\n${(apiResult as ApiResult.Success).data}"
        )
    }

}
