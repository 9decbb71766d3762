/*
 * Chooses the first screen of the participate flow from the current user. The state starts as
 * Loading, and handling the SetUp intent fetches the user and replaces that state with TimeLine or
 * Intro.
 */
package com.torberex.presentation.participate

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.user.GetUserUseCase
import javax.inject.Inject

@HiltViewModel
class ParticipateRouterViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase
) : MVIViewModel<ParticipateRouterIntent, ParticipateRouterState, ParticipateRouterEffect>() {

    override fun createInitialState(): ParticipateRouterState = ParticipateRouterState.Loading

    override suspend fun processIntent(intent: ParticipateRouterIntent) = when(intent) {
        ParticipateRouterIntent.SetUp -> setUp()
    }

    private suspend fun setUp() {
        getUserUseCase(CachePolicy(CachePolicy.Type.Always))
            .onComplete {
                // Only a MeEntity result leads to TimeLine. Every other result passed to
                // onComplete falls back to Intro.
                val newState = when(it) {
                    is UserEntity.MeEntity -> ParticipateRouterState.TimeLine
                    else -> ParticipateRouterState.Intro
                }
                setState { newState }
            }
    }
}
