/*
 * Holds the gender choice for the basic-info flow and decides what Next does. Arguments arrive
 * through SavedStateHandle, and the init block copies the region flag into the default state. A
 * gender change only updates state. Next either navigates onward with the gender added to the
 * argument, or, when region info is not needed, calls the update use case directly. On success it
 * publishes an event and navigates to the dashboard; on error it shows a toast.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.arcade.UpdateUserBasicInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.screen.speaking.model.UserBasicInfoArgument
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.Gender
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class UserGenderSelectViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val eventBus: EventBus,
    private val updateUserBasicInfoUseCase: UpdateUserBasicInfoUseCase
) : MVIViewModel<UserGenderSelectIntent, UserGenderSelectState, UserGenderSelectEffect>() {

    companion object {
        private const val KEY_USER_BASIC_INFO = "user_basic_info"
        private const val KEY_NEEDS_REGION_INFO = "needs_region_info"
    }

    /**
     * Falls back to a default UserBasicInfoArgument when the key is absent.
     */
    private val userBasicInfo: UserBasicInfoArgument =
        savedStateHandle[KEY_USER_BASIC_INFO] ?: UserBasicInfoArgument()

    /**
     * An absent flag means true, so the region step is taken unless the caller passes false.
     */
    private val needsRegionInfo: Boolean =
        savedStateHandle[KEY_NEEDS_REGION_INFO] ?: true

    override fun createInitialState(): UserGenderSelectState {
        return UserGenderSelectState()
    }

    /**
     * Must stay below both property initializers, because Kotlin runs them in declaration order
     * and this block reads needsRegionInfo.
     */
    init {
        setState { copy(needsRegionInfo = needsRegionInfo) }
    }

    override suspend fun processIntent(intent: UserGenderSelectIntent) {
        when (intent) {
            is UserGenderSelectIntent.OnChangeGender -> processOnChangeGender(intent.gender)
            is UserGenderSelectIntent.OnClickNext -> processOnClickNext()
        }
    }

    private fun processOnChangeGender(gender: Gender) {
        setState { copy(gender = gender) }
    }

    private fun processOnClickNext() {
        // A single snapshot, so the branch and the launched coroutine use the same flag and gender
        // even if state changes meanwhile.
        val currentState = state.value
        if (!currentState.needsRegionInfo) {
            // Fast path: complete registration directly
            viewModelScope.launch {
                // Gender is sent as "F" only for FEMALE; any other value, NONE included, becomes
                // "M".
                updateUserBasicInfoUseCase(
                    UpdateUserBasicInfoUseCase.Params(
                        userBasicInfo.birthDate,
                        if (currentState.gender == Gender.FEMALE) "F" else "M"
                    )
                ).asResult().collect { result ->
                    when (result) {
                        is ApiResult.Loading -> Unit
                        is ApiResult.Success -> {
                            // Published before the navigation effect is set.
                            eventBus.publishEvent(Event.Arcade.UserBasicInfoRegistered)
                            setEffect { UserGenderSelectEffect.NavigateToArcadeDashboard }
                        }
                        is ApiResult.Error -> {
                            setToastEffect {
                                // Uses the exception's message when it converts to a base
                                // exception and has one; otherwise uses the localized
                                // "disconnect_interval" text.
                                result.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet.get("disconnect_interval")
                            }
                        }
                    }
                }
            }
        } else {
            // Need region info: navigate to region select
            setEffect {
                // Keeps every other field of the incoming argument and replaces only gender.
                UserGenderSelectEffect.NavigateToUserRegionSelect(
                    userBasicInfo.copy(gender = currentState.gender)
                )
            }
        }
    }
}
