/*
 * Runs the account-leave screen. Each emission of loadDataSignal fetches the current user's
 * profile, and a MeEntity result moves the state from Loading to Success, carrying isSnsUser.
 * Reason, reason-text and password edits are copied into that Success state. Submitting sends them
 * to LeaveServiceUseCase. On success the user cache is cleared and a Restart effect is emitted; on
 * error a toast is shown.
 */
package com.torberex.presentation.setting.screen.leaveservice

import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.auth.ClearUserCacheUseCase
import com.torberex.domain.usecase.auth.LeaveServiceUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class LeaveServiceViewModel @Inject constructor(
    private val leaveServiceUseCase: LeaveServiceUseCase,
    private val clearUserCacheUseCase: ClearUserCacheUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
) : MVIViewModel<LeaveServiceIntent, LeaveServiceState, LeaveServiceEffect>() {

    /**
     * flatMapLatest cancels any profile fetch still running when loadDataSignal emits again.
     * stateIn with Lazily starts the upstream only on the first collector, which is the init
     * block, and reports Loading until then.
     */
    private val leaveServiceResult: StateFlow<ApiResult<UserEntity>> = loadDataSignal.flatMapLatest {
        getUserInfoUseCase.invoke(CachePolicy(CachePolicy.Type.Always)).asResult()
    }
        .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        // Only a Success carrying a MeEntity changes the state. Loading, Error and other
        // UserEntity types leave it as it is, so a failed fetch keeps the screen in Loading.
        viewModelScope.launch {
            leaveServiceResult
                .collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            val data = result.data
                            if (data is UserEntity.MeEntity)
                                setState {
                                    LeaveServiceState.Success(
                                        isSnsUser = data.isSnsUser
                                    )
                                }
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * Edits and submission are ignored while the state is Loading, because every handler below
     * requires Success.
     */
    override fun createInitialState() = LeaveServiceState.Loading

    override suspend fun processIntent(intent: LeaveServiceIntent) {
        when (intent) {
            is LeaveServiceIntent.OnClickReason -> changeClickedReason(intent.id)
            is LeaveServiceIntent.OnChangedReason -> changeReasonText(intent.reason)
            is LeaveServiceIntent.OnChangedPassword -> changePassword(intent.password)
            LeaveServiceIntent.OnClickLeaveService -> processLeaveService()
        }
    }

    /**
     * If the state is not Success, the click is dropped. copy keeps the reason text and password
     * that were already entered.
     */
    private fun changeClickedReason(clickedId: Int) {
        (state.value as? LeaveServiceState.Success)?.let {
            setState {
                it.copy(
                    reasonId = clickedId
                )
            }
        }
    }

    /**
     * The text is stored even while the reason input is hidden. processLeaveService decides
     * whether to send it.
     */
    private fun changeReasonText(reasonText: String) {
        (state.value as? LeaveServiceState.Success)?.let {
            setState {
                it.copy(
                    reason = reasonText
                )
            }
        }
    }

    private fun changePassword(password: String) {
        (state.value as? LeaveServiceState.Success)?.let {
            setState {
                it.copy(
                    password = password
                )
            }
        }
    }

    /**
     * Builds the request from the Success state as it is at click time, so later edits do not
     * change a request already sent. Nothing happens if the state is not Success.
     */
    private fun processLeaveService() {
        (state.value as? LeaveServiceState.Success)?.let { success ->
            viewModelScope.launch {
                leaveServiceUseCase.invoke(
                    LeaveServiceUseCase.Params(
                        reasonId = success.reasonId,
                        password = success.password,
                        // The typed reason is only sent while its input is visible
                        memo = if (success.visibleInputReason) success.reason else null
                    )
                ).asResult().onEach {
                    // The loading effect is on only while the latest result is Loading, so it is
                    // turned off again by both Success and Error.
                    setLoadingEffect { it is ApiResult.Loading }
                }.collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            // The cache is cleared before Restart is emitted, so the restarted app
                            // does not find this user's cached data.
                            clearUserCacheUseCase(Unit)
                            setEffect { LeaveServiceEffect.Restart }
                        }

                        is ApiResult.Error -> {
                            setToastEffect {
                                // If the exception is not a base exception, or its message is
                                // null, the localized "disconnect_interval" text is shown instead.
                                val msg = result.exception.asBaseExceptionOrNull()
                                msg?.message ?: LangSet.get("disconnect_interval")
                            }
                        }

                        is ApiResult.Loading -> {}
                    }
                }
            }
        }
    }
}
