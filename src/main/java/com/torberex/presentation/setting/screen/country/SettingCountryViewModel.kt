/*
 * ViewModel for a country picker that loads the country list, turns each load result into a
 * Loading, Success or Error state, filters the list by keyword, and sends the chosen country back
 * as an effect. Data flows from a load signal through the use case into a shared result flow,
 * which the init block maps into state. Searching works only on a Success state and always starts
 * from its full list. Which effect a selection emits depends on the screen this picker was opened
 * from.
 */
package com.torberex.presentation.setting.screen.country

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.country.CountryInfoEntity
import com.torberex.domain.usecase.util.GetCountriesUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.FromType
import com.torberex.presentation.setting.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SettingCountryViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getCountriesUseCase: GetCountriesUseCase,
) : MVIViewModel<SettingCountryIntent, SettingCountryState, SettingCountryEffect>() {

    /**
     * Falls back to -1 when the argument is absent; the value is used only when mapping each
     * country with toUiModel.
     */
    private val selectedCountryId = savedStateHandle.get<Int>(COUNTRY_ID) ?: -1

    /**
     * A missing argument defaults to SettingHome, so selections then emit the user-info result
     * effect.
     */
    private val fromType = savedStateHandle.get<FromType>(FROM_TYPE)
        ?: FromType.SettingHome

    // Reloads the country list every time a load signal is emitted
    private val countryInfoResult = getLoadDataSignal().transformLatest {
        // transformLatest cancels a load still in progress when a newer signal arrives, so only
        // the latest request reaches the state.
        emitAll(
            getCountriesUseCase(Unit).asResult()
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ApiResult.Loading,
    )

    init {
        viewModelScope.launch {
            // This is the first collector, so with SharingStarted.Lazily the country load starts
            // when the ViewModel is created.
            countryInfoResult.collect { result ->
                setState {
                    when (result) {
                        is ApiResult.Loading -> {
                            SettingCountryState.Loading
                        }

                        is ApiResult.Success -> {
                            // Both lists get the same content, so each reload drops any keyword
                            // filter that was active.
                            val list = result.data.map {
                                it.toUiModel(selectedCountryId)
                            }

                            SettingCountryState.Success(
                                originalList = list,
                                searchedList = list,
                                fromType = fromType,
                            )
                        }

                        is ApiResult.Error -> {
                            SettingCountryState.Error
                        }
                    }
                }
            }
        }
    }

    override fun createInitialState(): SettingCountryState.Loading {
        return SettingCountryState.Loading
    }

    override suspend fun processIntent(intent: SettingCountryIntent) {
        when (intent) {
            SettingCountryIntent.OnRefresh -> onRefresh()
            is SettingCountryIntent.OnChangeKeyword -> search(intent.keyword)
            is SettingCountryIntent.OnChangeCountryInfo -> processChangeCountryInfo(intent.changedCountryInfo)
        }
    }

    private fun search(keyword: String) {
        val state = this.state.value
        // Keywords that arrive during Loading or Error are ignored and are not applied later.
        if (state is SettingCountryState.Success) {
            if (keyword.isEmpty()) {
                setState {
                    state.copy(searchedList = state.originalList)
                }
            } else {
                setState {
                    state.copy(
                        searchedList = state.originalList.filter {
                            it.countryName.contains(keyword, ignoreCase = true)
                        },
                    )
                }
            }
        }
    }

    private fun processChangeCountryInfo(countryInfo: CountryInfoEntity) {
        val state = this.state.value

        // Each origin gets its own effect, so the result goes back to the screen that opened the
        // picker.
        when (fromType) {
            FromType.SettingHome -> {
                setEffect {
                    SettingCountryEffect.SetUserInfoFragmentResult(countryInfo)
                }
            }
            FromType.StoreUserInfo -> {
                setEffect {
                    SettingCountryEffect.SetStoreUserInfoFragmentResult(countryInfo)
                }
            }
            FromType.StoreAccountInfo -> {
                setEffect {
                    SettingCountryEffect.SetStoreAccountInfoFragmentResult(countryInfo)
                }
            }
            else -> {}
        }
    }

    companion object {
        /**
         * These keys must match the navigation argument names; if one doesn't match, the defaults
         * above are used.
         */
        private const val COUNTRY_ID = "countryId"
        private const val FROM_TYPE = "fromType"
    }
}
