/*
 * Passes setLoadingEffect a check that is true only while the share result is Loading.
 */
package com.torberex.presentation.profile

import com.torberex.domain.model.util.ShortUrlEntity
import com.torberex.domain.util.ApiResult

internal suspend fun ProfileViewModel.updateShareProfileLoading(result: ApiResult<ShortUrlEntity>) {
    setLoadingEffect { result is ApiResult.Loading }
}
