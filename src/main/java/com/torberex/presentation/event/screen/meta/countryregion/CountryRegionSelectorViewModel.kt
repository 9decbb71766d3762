/*
 * Loads the region list, maps each load result to screen state, and turns a region choice into a
 * one-off navigation effect. An inherited signal drives loading: each emission calls
 * GetRegionsUseCase again. The result is held in a StateFlow that the init block collects and maps
 * to Loading, Error or Success. The preselected id is read once from saved state and attached to
 * every Success.
 */
package com.torberex.presentation.event.screen.meta.countryregion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.event.RegionEntity
import com.torberex.domain.usecase.event.GetRegionsUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.event.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CountryRegionSelectorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getRegionsUseCase: GetRegionsUseCase,
) : MVIViewModel<
            CountryRegionSelectorIntent,
            CountryRegionSelectorState,
            CountryRegionSelectorEffect
            >() {

    companion object {
        private const val KEY_REGION_ID = "region_id"
    }

    // Read once at construction; it falls back to 0 when the saved state has no region_id entry.
    private val selectedRegionId = savedStateHandle.get<Int>(KEY_REGION_ID)?: 0

    // flatMapLatest cancels an unfinished load when loadDataSignal emits again, so only the newest
    // result reaches the state. Lazily starts sharing at the first collector, which is the init
    // block.
    private val regions: StateFlow<ApiResult<List<RegionEntity>>> = loadDataSignal
        .flatMapLatest { getRegionsUseCase(Unit).asResult() }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            ApiResult.Loading
        )


    init {
        viewModelScope.launch {
            regions.collect { regionResult ->
                setState {
                    when (regionResult) {
                        is ApiResult.Loading -> CountryRegionSelectorState.Loading
                        is ApiResult.Error -> CountryRegionSelectorState.Error
                        is ApiResult.Success -> CountryRegionSelectorState.Success(
                            selectedRegionId,
                            regionResult.data.map { it.toUiModel() }
                        )
                    }
                }
            }
        }
    }

    override fun createInitialState(): CountryRegionSelectorState.Loading {
        return CountryRegionSelectorState.Loading
    }

    // The selected region goes straight into the effect; selecting a region leaves the state
    // unchanged.
    override suspend fun processIntent(intent: CountryRegionSelectorIntent) {
        when (intent) {
            is CountryRegionSelectorIntent.RegionSelected -> {
                setEffect {
                    CountryRegionSelectorEffect.NavigateToEventMeta(intent.region)
                }
            }
        }
    }
}
