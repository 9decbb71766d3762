/*
 * The country settings screen is in one of three states: loading, error, or a loaded result.
 */
package com.torberex.presentation.setting.screen.country

import com.torberex.core.mvi.ViewState
import com.torberex.presentation.common.FromType
import com.torberex.presentation.setting.model.CountryInfoUiModel

sealed interface SettingCountryState : ViewState {
    data object Loading : SettingCountryState

    data object Error : SettingCountryState

    /**
     * Holds the full list and the searched list separately; with no arguments both lists are empty
     * and fromType is SettingHome.
     */
    data class Success(
        val originalList: List<CountryInfoUiModel> = emptyList(),
        val searchedList: List<CountryInfoUiModel> = emptyList(),
        val fromType: FromType = FromType.SettingHome,
    ) : SettingCountryState
}
