/*
 * Turns a user-info request into one of four screen states: Loading, Error, Intro or Dashboard.
 * Each value from getLoadDataSignal() starts a new request with a Refresh cache policy, and
 * transformLatest cancels a request still running when a newer signal arrives. The init block
 * collects the result flow and maps each value through setState. Intents other than OnRefresh are
 * ignored.
 */
package com.torberex.presentation.arcade.screen

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ArcadeViewModel @Inject constructor(
    private val getUserInfoUseCase: GetUserInfoUseCase
) : MVIViewModel<ArcadeIntent, ArcadeState, ArcadeEffect>() {

    private val userInfoResult: StateFlow<ApiResult<UserEntity>> = getLoadDataSignal()
        .transformLatest {
            emitAll(
                getUserInfoUseCase(CachePolicy(CachePolicy.Type.Refresh)).asResult()
            )
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            userInfoResult.collect { result ->
                setState {
                    when(result) {
                        is ApiResult.Loading -> ArcadeState.Loading
                        is ApiResult.Success -> getArcadeState(result.data)
                        is ApiResult.Error -> ArcadeState.Error
                    }
                }
            }
        }
    }

    /**
     * Matches the stateIn starting value, so the first Loading that is collected leaves the state
     * unchanged.
     */
    override fun createInitialState(): ArcadeState = ArcadeState.Loading

    override suspend fun processIntent(intent: ArcadeIntent) {
        when(intent) {
            ArcadeIntent.OnRefresh -> onRefresh()
            else -> {}
        }
    }

    /**
     * needArcadeBasicInfo is checked first, so a user with both flags true gets Intro. Only a
     * MeEntity with needArcadeBasicInfo false and isArcadeRegistered true reaches Dashboard, and
     * any other UserEntity subtype falls to Intro.
     */
    private fun getArcadeState(userEntity: UserEntity): ArcadeState = when(userEntity) {
        is UserEntity.MeEntity -> when {
            userEntity.needArcadeBasicInfo -> ArcadeState.Intro
            userEntity.isArcadeRegistered -> ArcadeState.Dashboard
            else -> ArcadeState.Intro
        }
        else -> ArcadeState.Intro
    }
}
