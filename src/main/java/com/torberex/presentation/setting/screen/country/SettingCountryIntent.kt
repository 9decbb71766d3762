/*
 * User actions that the country settings screen sends to its handler: a refresh, a new search
 * keyword, or a changed country selection.
 */
package com.torberex.presentation.setting.screen.country

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.country.CountryInfoEntity

sealed interface SettingCountryIntent : ViewIntent {
    data object OnRefresh : SettingCountryIntent

    @JvmInline
    value class OnChangeKeyword(val keyword: String) : SettingCountryIntent

    @JvmInline
    value class OnChangeCountryInfo(val changedCountryInfo: CountryInfoEntity) :
        SettingCountryIntent
}
