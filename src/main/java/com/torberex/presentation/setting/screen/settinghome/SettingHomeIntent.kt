/*
 * Defines the actions the settings home screen can send as ViewIntent values: each parameterless
 * tap is a singleton data object, while the two change events carry their payload.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.core.mvi.ViewIntent
import com.torberex.domain.model.country.CountryInfoEntity

sealed interface SettingHomeIntent: ViewIntent {

    data object OnClickLanguage: SettingHomeIntent

    data object OnClickCountry: SettingHomeIntent

    data object OnClickLogin: SettingHomeIntent

    data object OnClickNotification: SettingHomeIntent

    data object OnClickVersionCheck: SettingHomeIntent

    data object OnClickTermsLocation: SettingHomeIntent

    data object OnClickTerms: SettingHomeIntent

    data object OnClickTermsPrivacy: SettingHomeIntent

    data object OnClickTermsService: SettingHomeIntent

    data object OnClickOpenSource: SettingHomeIntent

    data object OnClickCs: SettingHomeIntent

    /**
     * Carries the selected language as a raw code string rather than a language entity.
     */
    @JvmInline
    value class OnChangeSystemLanguage(val languageCode: String): SettingHomeIntent

    /**
     * Carries the full country entity, not just an id.
     */
    @JvmInline
    value class OnChangeCountry(val country: CountryInfoEntity): SettingHomeIntent
}
