/*
 * Drives a screen where the user picks gender and age and a country region, and ticks a terms
 * checkbox, before starting an event. The region list is fetched each time the load-data signal
 * emits, and each fetch result is mapped into a Loading, Success or Error state. Intents edit only
 * a Success state or emit navigation effects from it. Starting play posts the chosen metadata,
 * then refreshes user info, and navigates to the event list only after both calls succeed.
 */
package com.torberex.presentation.event.screen.meta

import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.Ages
import com.torberex.domain.enums.Gender
import com.torberex.domain.model.event.RegionEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.event.GetRegionsUseCase
import com.torberex.domain.usecase.event.PostVoiceEventUserMetaUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.event.model.EventUserMetaData
import com.torberex.presentation.event.model.Region
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
internal class EventMetaViewModel @Inject constructor(
    private val postVoiceEventUserMetaUseCase: PostVoiceEventUserMetaUseCase,
    internal val getRegionsUseCase: GetRegionsUseCase,
    internal val getUserInfoUseCase: GetUserInfoUseCase,
) : MVIViewModel<EventMetaIntent, EventMetaState, EventMetaEffect>() {


    /** Load Data from Server **/
    private val regionInfoResult: StateFlow<ApiResult<List<RegionEntity>>> = getLoadDataSignal()
        .flatMapLatest {
            // Each emission of the load signal starts a new region request, and flatMapLatest
            // cancels any request still running, so only the newest reload feeds the state.
            getRegionsUseCase(Unit).asResult()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    init {
        // Collecting here starts the lazily shared flow as soon as the view model is built, so the
        // first region request does not wait for the UI.
        viewModelScope.launch {
            regionInfoResult.collect { regionInfoApiResult ->
                setState {
                    // Every result replaces the whole state, and Success builds a fresh
                    // EventUserMetaData with only isRegionValid set. A reload therefore drops any
                    // gender, age or region already chosen. An empty region list still yields
                    // Success, but with isRegionValid false.
                    when (regionInfoApiResult) {
                        is ApiResult.Loading -> EventMetaState.Loading
                        is ApiResult.Success -> EventMetaState.Success(
                            eventUserMetaData = EventUserMetaData(
                                isRegionValid = regionInfoApiResult.data.isNotEmpty()
                            )
                        )
                        is ApiResult.Error -> EventMetaState.Error
                    }
                }
            }
        }
    }

    /**
     * Matches the stateIn initial value, so the screen shows loading until the first region result
     * arrives.
     */
    override fun createInitialState(): EventMetaState = EventMetaState.Loading

    override suspend fun processIntent(intent: EventMetaIntent) = when (intent) {
        is EventMetaIntent.OnChangedGenderAge -> {
            changeGenderAge(intent.age, intent.gender)
        }
        is EventMetaIntent.OnChangedCountryRegion -> {
            // A null region is ignored and leaves the current selection unchanged.
            intent.region?.let { changeCountryRegion(it) }
        }
        is EventMetaIntent.OnClickTermsCheckbox -> {
            // The checkbox is honoured only in Success, so taps during Loading or Error are
            // dropped.
            currentStateIf<EventMetaState.Success> {
                setState { copy(isTermsChecked = intent.isChecked) }
            }
        }

        EventMetaIntent.OnClickGenderAge -> navigateToGenderAge()
        EventMetaIntent.OnClickCountryRegion -> navigateToCountryRegion()
        EventMetaIntent.OnClickPlayStart -> navigateToEvents()
        EventMetaIntent.OnRefresh -> onRefresh()
    }

    /**
     * Stores the raw gender and age values rather than the enums. navigateToGenderAge turns them
     * back into enums with from when opening the picker.
     */
    private fun changeGenderAge(age: Ages, gender: Gender) {
        currentStateIf<EventMetaState.Success> {
            setState {
                copy(
                    eventUserMetaData = eventUserMetaData.copy(
                        gender = gender.gender,
                        age = age.age
                    )
                )
            }
        }
    }

    private fun changeCountryRegion(region: Region) {
        currentStateIf<EventMetaState.Success> {
            setState {
                copy(eventUserMetaData = eventUserMetaData.copy(countryRegion = region))
            }
        }
    }

    private fun navigateToGenderAge() {
        currentStateIf<EventMetaState.Success> {
            setEffect {
                EventMetaEffect.NavigateToUserGenderAge(
                    gender = Gender.from(this.eventUserMetaData.gender),
                    age = Ages.from(this.eventUserMetaData.age)
                )
            }
        }
    }

    private fun navigateToCountryRegion() {
        currentStateIf<EventMetaState.Success> {
            setEffect {
                EventMetaEffect.NavigateToCountryRegion(
                    regionId = this.eventUserMetaData.countryRegion?.id ?: -1
                )
            }
        }
    }

    private fun navigateToEvents() {
        currentStateIf<EventMetaState.Success> {
            viewModelScope.launch {
                // A missing region is posted as -1. The loading effect follows only this post call
                // and is turned off once it returns a Success or Error.
                postVoiceEventUserMetaUseCase(
                    PostVoiceEventUserMetaUseCase.Params(
                        gender = eventUserMetaData.gender,
                        age = eventUserMetaData.age,
                        countryRegionId = eventUserMetaData.countryRegion?.id
                            ?: -1
                    )
                ).asResult()
                    .onEach { apiResult ->
                        setLoadingEffect { apiResult is ApiResult.Loading }
                    }
                    .collect {
                        when (it) {
                            is ApiResult.Loading -> Unit
                            is ApiResult.Success -> {
                                // The user info is re-fetched with a Refresh cache policy before
                                // leaving the screen. This runs inside the outer collect, so the
                                // navigation effect is emitted only after the refresh succeeds. A
                                // Loading result from this call is ignored and does not show the
                                // loading effect.
                                getUserInfoUseCase(CachePolicy(CachePolicy.Type.Refresh))
                                    .asResult().collect { userInfoApiResult ->
                                        when (userInfoApiResult) {
                                            is ApiResult.Success -> setEffect { EventMetaEffect.NavigateToEventList }
                                            is ApiResult.Error -> setToastEffect {
                                                // If the error has no base-exception message, the
                                                // toast falls back to the localized
                                                // disconnect_interval text, as the post-failure
                                                // branch below does.
                                                userInfoApiResult.exception.asBaseExceptionOrNull()?.message
                                                    ?: LangSet["disconnect_interval"]
                                            }

                                            else -> {}
                                        }
                                    }
                            }
                            is ApiResult.Error -> {
                                setToastEffect {
                                    it.exception.asBaseExceptionOrNull()?.message
                                        ?: LangSet["disconnect_interval"]
                                }
                            }
                        }
                    }
            }
        }
    }
}
