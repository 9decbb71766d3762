/*
 * User actions on the language selector screen: typing a search keyword, refreshing, and picking a
 * language by its id.
 */
package com.torberex.presentation.mypage.screen.language.select

import com.torberex.core.mvi.ViewIntent

interface UsingLanguageSelectorIntent : ViewIntent {
    @JvmInline
    value class KeywordChanged(val keyword: String) : UsingLanguageSelectorIntent

    data object OnRefresh : UsingLanguageSelectorIntent

    @JvmInline
    value class LanguageSelected(val languageId: Int) : UsingLanguageSelectorIntent
}
