/*
 * Builds a reducer that copies the captured Me state with the changed country's name and id. The
 * state passed in is not read, so any other Me fields come from the captured snapshot.
 */
package com.torberex.presentation.setting.screen.settinghome

import com.torberex.domain.model.country.CountryInfoEntity

class CountryChangeStateUpdate(
    private val me: SettingHomeState.Me,
    private val changedCountry: CountryInfoEntity
) : (SettingHomeState) -> SettingHomeState {

    override fun invoke(currentState: SettingHomeState) = me.copy(
        countryName = changedCountry.countryName,
        countryId = changedCountry.countryId
    )

}
