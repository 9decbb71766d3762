/*
 * Drives the dormant-account screen from three intents: Setup loads the current user and shows its
 * name, UnlockClicked runs the unlock use case, and CancelClicked runs the sign-out use case. Both
 * actions report back only through one-off effects, never through state.
 */
package com.torberex.presentation.auth.dormant

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.auth.SignOutUseCase
import com.torberex.domain.usecase.auth.UnlockDormantUseCase
import com.torberex.domain.usecase.user.GetMeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UnlockDormantViewModel @Inject constructor(
    private val getMeUseCase: GetMeUseCase,
    private val unlockDormantUseCase: UnlockDormantUseCase,
    private val signOutUseCase: SignOutUseCase
) : MVIViewModel<UnlockDormantIntent, UnlockDormantState, UnlockDormantEffect>() {

    override fun createInitialState(): UnlockDormantState = UnlockDormantState()

    override suspend fun processIntent(intent: UnlockDormantIntent) {
        when (intent) {
            UnlockDormantIntent.Setup -> setup()
            UnlockDormantIntent.UnlockClicked -> unlock()
            UnlockDormantIntent.CancelClicked -> cancel()
        }
    }

    private suspend fun setup() {
        when (val result = getMeUseCase(CachePolicy(CachePolicy.Type.Always))) {
            is Result.Success -> {
                val me = result.data
                // Builds a new state instead of copying the old one, so any other state fields go
                // back to their constructor defaults.
                setState { UnlockDormantState(me.name) }
            }
            // A failed profile load is not handled here; it propagates to the caller
            is Result.Failure -> throw result.exception
        }
    }

    private suspend fun unlock() {
        // Emits DormantUnlockComplete from the onComplete callback and leaves state unchanged.
        unlockDormantUseCase(Unit).onComplete {
            setEffect { UnlockDormantEffect.DormantUnlockComplete }
        }
    }

    private suspend fun cancel() {
        // Cancelling signs the user out and reports SignOutComplete the same way.
        signOutUseCase(Unit).onComplete {
            setEffect { UnlockDormantEffect.SignOutComplete }
        }
    }
}
