/*
 * Turns user-info loads into screen state and one-shot effects. Each load-data signal from the
 * base view model restarts the user-info request, and the newest result is held in a state flow
 * that starts as Loading. A coroutine started at construction collects that flow and maps Loading,
 * Success and Error to states, choosing navigation and an optional toast on success. Refresh
 * intents are routed to onRefresh.
 */
package com.torberex.presentation.event.screen

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class EventHomeViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase,
) : MVIViewModel<EventHomeIntent, EventHomeState, EventHomeEffect>() {

    /**
     * flatMapLatest cancels an in-flight request when a new signal arrives, so only the newest
     * load reaches the state; Lazily starts sharing on first collection, which the init block
     * provides.
     */
    private val userInfoResult: StateFlow<ApiResult<UserEntity>> = getLoadDataSignal().flatMapLatest {
        getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)).asResult()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ApiResult.Loading
    )

    override fun createInitialState(): EventHomeState.Loading {
        return EventHomeState.Loading
    }

    init {
        viewModelScope.launch {
            userInfoResult.collect {
                when (it) {
                    is ApiResult.Loading -> {
                        setState { EventHomeState.Loading }
                    }
                    is ApiResult.Success -> {
                        val data = it.data
                        // Only a MeEntity with hasValidEmail counts as valid; any other entity
                        // gives false, so that user both pops back and gets the toast below.
                        val isValidUser = data is UserEntity.MeEntity && data.hasValidEmail
                        if (data is UserEntity.MeEntity) {
                            // The navigation effect is emitted before the Success state is set.
                            setEffect { EventHomeEffect.NavigateEventListEffect }
                        } else {
                            setEffect { EventHomeEffect.NavigatePopBackEffect }
                        }
                        setState { EventHomeState.Success }
                        // Users without a verified e-mail are asked to validate it
                        if (!isValidUser) {
                            setToastEffect {
                                LangSet["req_email_val"]
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        // The error carries no details into the state; only the state kind
                        // changes.
                        setState { EventHomeState.Error }
                    }
                }
            }
        }
    }

    override suspend fun processIntent(intent: EventHomeIntent) {
        when (intent) {
            // Refresh is the only intent this screen handles.
            EventHomeIntent.Refresh -> onRefresh()
        }
    }
}
