/*
 * Lists the user actions the language setting screen sends, one type per action. The three that
 * act on a specific language wrap its UsingLanguageEntity in an inline value class. The others
 * carry no data.
 */
package com.torberex.presentation.mypage.screen.language.setting

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.language.UsingLanguageEntity

sealed interface LanguageSettingIntent : ViewIntent {
    data object OnRefresh : LanguageSettingIntent
    data object EditClicked : LanguageSettingIntent
    data object AddLanguageClicked : LanguageSettingIntent
    @JvmInline
    value class DeleteLanguageClicked(val usingLanguageEntity: UsingLanguageEntity) : LanguageSettingIntent
    @JvmInline
    value class TestLanguageClicked(val usingLanguageEntity: UsingLanguageEntity) : LanguageSettingIntent
    @JvmInline
    value class DeleteLanguageConfirm(val usingLanguageEntity: UsingLanguageEntity) : LanguageSettingIntent
    data object GuideClicked : LanguageSettingIntent
}
