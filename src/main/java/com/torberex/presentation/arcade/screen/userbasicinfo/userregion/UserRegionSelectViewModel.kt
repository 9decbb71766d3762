/*
 * Drives the region-picker screen: it loads regions for the signed-in user's native language,
 * shows them as Loading, Success or Error state, and on Done submits the birth date and gender
 * from saved state together with the chosen region. Each load signal from the base class fetches
 * the user once, then streams that user's regions, and the init block turns every result into
 * screen state. Selection and submission act only while the state is Success, and a successful
 * submit publishes an event before asking for navigation.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.UserCountryRegionEntity
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.arcade.GetUserCountryRegionsUseCase
import com.torberex.domain.usecase.arcade.UpdateUserBasicInfoUseCase
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.getData
import com.torberex.presentation.arcade.screen.speaking.model.UserBasicInfoArgument
import com.torberex.presentation.arcade.screen.speaking.model.toUiModel
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.Gender
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class UserRegionSelectViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val eventBus: EventBus,
    private val getUserCountryRegionsUseCase: GetUserCountryRegionsUseCase,
    private val updateUserBasicInfoUseCase: UpdateUserBasicInfoUseCase,
    private val getUserInfoOneShotUseCase: GetUserInfoOneShotUseCase
) : MVIViewModel<
        UserRegionSelectIntent,
        UserRegionSelectState,
        UserRegionSelectEffect>() {

    /**
     * Falls back to a default argument when the saved-state entry is missing, so a submit then
     * sends that default's birth date and gender.
     */
    private val userBasicInfo = savedStateHandle.get<UserBasicInfoArgument>(KEY_USER_BASIC_INFO)
        ?: UserBasicInfoArgument()

    /**
     * Each load signal reruns the chain, and flatMapLatest cancels a fetch still running when a
     * newer signal arrives. With Lazily, upstream starts only at the first collector, which is the
     * init block, and Loading is reported until a result arrives.
     */
    private val userRegionsResult: StateFlow<ApiResult<List<UserCountryRegionEntity>>> = getLoadDataSignal()
        .flatMapLatest {
            val user = getUserInfoOneShotUseCase(
                CachePolicy(CachePolicy.Type.Always)
            ).getData()
            // Only the user's own entity carries a native language, so any other result becomes an
            // Error state without asking for regions.
            if (user is UserEntity.MeEntity) {
                getUserCountryRegionsUseCase(user.nativeLanguage.id).asResult()
            } else {
                flowOf(ApiResult.Error(Exception("not user error")))
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            ApiResult.Loading
        )

    override fun createInitialState() = UserRegionSelectState.Loading

    init {
        viewModelScope.launch {
            userRegionsResult.collect { apiResult ->
                setState {
                    when (apiResult) {
                        is ApiResult.Loading -> UserRegionSelectState.Loading

                        is ApiResult.Success -> UserRegionSelectState.Success(
                            regions = apiResult.data.map { it.toUiModel() }
                        )

                        is ApiResult.Error -> UserRegionSelectState.Error
                    }
                }
            }
        }
    }

    override suspend fun processIntent(intent: UserRegionSelectIntent) {
        when (intent) {
            is UserRegionSelectIntent.OnChangeRegion -> processOnChangeRegion(intent.regionId)
            is UserRegionSelectIntent.OnClickRefresh -> onRefresh()
            is UserRegionSelectIntent.OnClickDone -> processNavigateToArcadeDashboard()
        }
    }

    /**
     * Ignored unless regions are loaded; copy keeps the region list and swaps only the selection.
     */
    private fun processOnChangeRegion(regionId: Int) {
        (state.value as? UserRegionSelectState.Success)?.let {
            setState { it.copy(selectedRegionId = regionId) }
        }
    }

    private fun processNavigateToArcadeDashboard() {
        (state.value as? UserRegionSelectState.Success)?.let {
            viewModelScope.launch {
                val param = UpdateUserBasicInfoUseCase.Params(
                    birthDate = userBasicInfo.birthDate,
                    gender = when (userBasicInfo.gender) {
                        // Only FEMALE maps to "F"; every other value is sent as "M".
                        Gender.FEMALE -> "F"
                        else -> "M"
                    },
                    regionId = it.selectedRegionId
                )
                updateUserBasicInfoUseCase(param)
                    .asResult()
                    .collect { result ->
                        when (result) {
                            is ApiResult.Error -> setToastEffect {
                                // Uses the exception's own message when it converts to a base
                                // exception that has one, else the localized disconnect text.
                                result.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet.get("disconnect_interval")
                            }

                            is ApiResult.Success -> {
                                // The event is published before the navigation effect is set;
                                // Loading emissions from the update are ignored.
                                eventBus.publishEvent(Event.Arcade.UserBasicInfoRegistered)
                                setEffect { UserRegionSelectEffect.NavigateToArcadeDashboard }
                            }

                            is ApiResult.Loading -> {}
                        }
                    }
            }
        }
    }

    companion object {
        /**
         * Key for the navigation argument read from SavedStateHandle.
         */
        private const val KEY_USER_BASIC_INFO = "user_basic_info"
    }

}
