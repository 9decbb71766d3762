/*
 * Holds the crowd notification setting: whether it is on, the native language and the languages in
 * use.
 */
package com.torberex.presentation.setting.model

import com.torberex.domain.model.language.UsingLanguageEntity
import com.torberex.presentation.common.model.LanguageInfoUiModel

data class CrowdNotificationSetting(
    val isEnabled: Boolean,
    val nativeLanguage: LanguageInfoUiModel,
    val usingLanguages: List<UsingLanguageEntity>
)
