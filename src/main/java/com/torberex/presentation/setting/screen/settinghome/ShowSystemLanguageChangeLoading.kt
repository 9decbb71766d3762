/*
 * Sets the loading effect from a system-language change result: true only while it is Loading,
 * false once Success or Error arrives.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.util.ApiResult

internal suspend fun SettingHomeViewModel.showSystemLanguageChangeLoading(result: ApiResult<LanguageInfoEntity>) =
    setLoadingEffect { result is ApiResult.Loading }
