/*
 * Builds the country-list navigation effect, carrying the captured Me state's current country id.
 */
package com.torberex.presentation.setting.screen.settinghome

class NavigateToCountryListEffect(
    private val me: SettingHomeState.Me
) : () -> SettingHomeEffect {

    override fun invoke() = SettingHomeEffect.NavigateToSettingCountryList(
        me.countryId
    )

}
