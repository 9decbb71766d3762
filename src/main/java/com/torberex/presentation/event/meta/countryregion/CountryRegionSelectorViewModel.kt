/*
 * Turns screen intents into region-list state and selection effects: Load fetches regions through
 * the use case and publishes a Loaded state, and SelectRegion emits a change effect only once that
 * list is loaded.
 */
package com.torberex.presentation.event.meta.countryregion

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.event.GetRegionsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.CountryRegionItem

@HiltViewModel
class CountryRegionSelectorViewModel @Inject constructor(
    private val getRegionsUseCase: GetRegionsUseCase
) : MVIViewModel<CountryRegionIntent, CountryRegionState, CountryRegionEffect>() {

    override suspend fun processIntent(intent: CountryRegionIntent) = when (intent) {
        is CountryRegionIntent.Load -> setUp(intent.regionId)
        is CountryRegionIntent.SelectRegion -> changeRegion(intent.regionId)
    }

    override fun createInitialState(): CountryRegionState = CountryRegionState.Finish

    private fun changeRegion(regionId: Int) {
        // Selections that arrive before a successful Load, while the state is still the initial
        // Finish, are dropped without any effect.
        if (uiState.value !is CountryRegionState.Loaded) return
        send { CountryRegionEffect.changeRegion(regionId) }
    }

    private suspend fun setUp(selectedRegionId: Int) {
        getRegionsUseCase(Unit).onSuccess {
            // Each region is flagged selected when its id equals the requested one; requesting 3
            // marks only entries with id 3, and an id absent from the list leaves none selected.
            val regionAvailable = it.regions.map { resp ->
                CountryRegionItem(
                    countryId = resp.id,
                    name = resp.name,
                    countryCode = resp.countryCode,
                    flagUrl = resp.flagUrl,
                    isSelected = resp.id == selectedRegionId
                )
            }

            setState {
                CountryRegionState.Loaded(
                    selectedRegionId = selectedRegionId,
                    regions = regionAvailable
                )
            }
        }.onFailure {
            // A failure is rethrown out of processIntent, and the state stays as it was.
            throw it
        }
    }
}
