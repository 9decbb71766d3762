/*
 * Sets the loading effect from the user language-id update: true only for Loading, false for
 * Success or Error.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.user.UserProfileEntity
import com.torberex.domain.util.ApiResult

internal suspend fun SettingHomeViewModel.showUserLangIdLoading(result: ApiResult<UserProfileEntity>) =
    setLoadingEffect { result is ApiResult.Loading }
