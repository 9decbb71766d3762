/*
 * Drives the leave-service screen. Reason, other-reason and password intents each copy one value
 * into state. Setup loads the current user to record whether the account has a password. Leave
 * builds the request from the current state and sends Completed through the result's onComplete.
 * Setup should run before Leave, because hasPassword decides whether the typed password is sent.
 */
package com.torberex.presentation.setting.leaveservice

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.auth.LeaveServiceUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.Result

@HiltViewModel
class LeaveServiceViewModel @Inject constructor(
    private val leaveServiceUseCase: LeaveServiceUseCase,
    private val getMeUseCase: GetMeUseCase,
) : MVIViewModel<LeaveServiceIntent, LeaveServiceState, LeaveServiceEffect>() {

    override fun createInitialState(): LeaveServiceState = LeaveServiceState()

    override suspend fun processIntent(intent: LeaveServiceIntent) {
        when (intent) {
            is LeaveServiceIntent.SelectReason -> {
                setState { copy(reason = intent.reason) }
            }

            is LeaveServiceIntent.EnterPassword -> {
                setState { copy(password = intent.password) }
            }

            is LeaveServiceIntent.EnterOtherReason -> {
                setState { copy(otherReason = intent.otherReason) }
            }

            LeaveServiceIntent.Leave -> processLeaveService()
            LeaveServiceIntent.Setup -> setUp()
        }
    }

    private suspend fun processLeaveService() {
        withState { state ->
            // The password is only sent for accounts that have one.
            val params = LeaveServiceUseCase.Params(
                reason = state.reason,
                otherReason = state.otherReason,
                password = state.password.takeIf { state.hasPassword }
            )
            // The state is not reset here, so the typed password stays in state after the request.
            leaveServiceUseCase(params).onComplete {
                sendEffect { LeaveServiceEffect.Completed }
            }
        }
    }

    private suspend fun setUp() {
        // The Always cache policy is passed to the user lookup. A failure is rethrown to the
        // caller, and any other result type leaves state unchanged.
        val userResult = getMeUseCase(CachePolicy(CachePolicy.Type.Always))
        if (userResult is Result.Success) {
            val user = userResult.data
            setState { copy(hasPassword = user.hasPassword) }
        } else if (userResult is Result.Failure) {
            throw userResult.exception
        }
    }
}
