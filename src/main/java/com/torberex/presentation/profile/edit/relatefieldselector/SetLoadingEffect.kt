/*
 * Sets the view model's loading effect to true only for Loading results, and to false for Success
 * or Error.
 */
package com.torberex.presentation.profile.edit.relatefieldselector

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

internal suspend fun RelateFieldSelectorViewModel.setLoadingEffectFor(
    result: ApiResult<UserProfileEntity>
) = this@setLoadingEffectFor.setLoadingEffect { result is ApiResult.Loading }
