/*
 * A state reducer that puts the chosen country's name into a loaded settings state.
 */
package com.torberex.presentation.setting.list

import com.torberex.domain.model.country.CountryInfo

class ChangeCountryStateUpdate(
    private val currentStateIf: SettingListState.LoadedState,
    private val country: CountryInfo
) : (SettingListState) -> SettingListState {
    override fun invoke(state: SettingListState): SettingListState {
        // The incoming state is ignored, and the result copies the captured loaded state instead.
        return currentStateIf.copy(countryName = country.countryName)
    }
}
