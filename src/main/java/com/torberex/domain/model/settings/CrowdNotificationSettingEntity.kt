/*
 * Immutable value holding whether crowd notifications are on, plus a native language and a list of
 * language entries.
 */
package com.torberex.domain.model.settings

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.language.UsingLanguageEntity

data class CrowdNotificationSettingEntity(
    val isEnabled: Boolean,
    val nativeLanguage: LanguageInfoEntity,
    val usingLanguageEntities: List<UsingLanguageEntity>
) : DomainModel
