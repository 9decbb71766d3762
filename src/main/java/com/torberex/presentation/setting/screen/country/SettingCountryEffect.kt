/*
 * Declares one-shot screen effects that each wrap a single CountryInfoEntity; the variants differ
 * only by type, so the handler picks where the country goes by matching.
 */
package com.torberex.presentation.setting.screen.country

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.country.CountryInfoEntity

/**
 * Sealed, so a when over these effects can be exhaustive without an else branch.
 */
sealed interface SettingCountryEffect : ViewEffect {
    @JvmInline
    value class SetUserInfoFragmentResult(val countryInfo: CountryInfoEntity) : SettingCountryEffect

    @JvmInline
    value class SetStoreUserInfoFragmentResult(val countryInfo: CountryInfoEntity) :
        SettingCountryEffect

    @JvmInline
    value class SetStoreAccountInfoFragmentResult(val countryInfo: CountryInfoEntity) :
        SettingCountryEffect
}
