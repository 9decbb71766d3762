/*
 * Immutable crowd notification setting combining an enabled flag, the native LanguageInfo and a
 * list of UsingLanguageEntity values.
 */
package com.torberex.domain.model.settings

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.LanguageInfo
import com.torberex.domain.model.language.UsingLanguageEntity

data class CrowdNotificationSetting(
    val isEnabled: Boolean,
    val nativeLanguage: LanguageInfo,
    val usingLanguageEntities: List<UsingLanguageEntity>
) : DomainModel
