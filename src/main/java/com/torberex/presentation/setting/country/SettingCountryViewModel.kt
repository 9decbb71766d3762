/*
 * Loads the country list on a Load intent and filters it by country name on each Search intent.
 * Search reads allCountries from the current state, so it only filters what a Load has already
 * stored.
 */
package com.torberex.presentation.setting.country

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.ext.handle
import com.torberex.domain.usecase.util.GetCountryListUseCase
import javax.inject.Inject

class SettingCountryViewModel @Inject constructor(
    private val getCountryListUseCase: GetCountryListUseCase
) : MVIViewModel<
        SettingCountryIntent,
        SettingCountryState,
        SettingCountryEffect,
        >() {
    override fun initialState(): SettingCountryState {
        return SettingCountryState()
    }

    override suspend fun handleIntent(intent: SettingCountryIntent) {
        when (intent) {
            SettingCountryIntent.Load -> requestCountryList()
            is SettingCountryIntent.Search -> search(intent.keyword)
        }
    }

    private suspend fun requestCountryList() {
        getCountryListUseCase.execute(Unit).handle {
            val countryList = it.countryList
            // The same list goes to both of the state's first two parameters, so the visible list
            // starts out unfiltered.
            setState { copy(countryList, countryList) }
        }
    }

    private fun search(keyword: String) {
        // An empty keyword brings back the full list instead of filtering.
        if (keyword.isEmpty()) {
            setState { copy(filteredCountries = allCountries) }
        } else {
            setState {
                // The match ignores case, so the keyword "ger" keeps both "Germany" and "Niger".
                copy(filteredCountries = allCountries.filter { it.countryName.contains(keyword, true) })
            }
        }
    }
}
