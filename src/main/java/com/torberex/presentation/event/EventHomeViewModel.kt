/*
 * When Init arrives, this view model loads the current user under an Always cache policy and maps
 * the account to a one-shot effect: a guest gets NoAccess, a free member gets ProSms and a paid
 * member gets Sms. It never calls setState, so the state stays Initial and the screen reacts only
 * to effects.
 */
package com.torberex.presentation.event

import result.Result
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.user.GetUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import membership.Membership
import javax.inject.Inject
import user.ArcadeLanguageEntity

@HiltViewModel
class EventHomeViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase
) : MVIViewModel<EventHomeIntent, EventHomeState, EventHomeEffect>() {
    override fun createInitialState(): EventHomeState {
        return EventHomeState.Initial
    }

    override suspend fun handleIntent(intent: EventHomeIntent) {
        when (intent) {
            EventHomeIntent.Init -> setup()
        }
    }

    private suspend fun setup() {
        when (val result = getUserUseCase(CachePolicy(CachePolicy.Type.Always))) {
            is Result.Success -> {
                when (val user = result.value) {
                    ArcadeLanguageEntity.Guest -> sendEffect { EventHomeEffect.NoAccess }
                    is ArcadeLanguageEntity.User -> {
                        // Membership kinds other than Free and Paid fall through to an empty
                        // branch, so no effect is sent.
                        when(user.status) {
                            Membership.Free -> sendEffect { EventHomeEffect.ProSms }
                            is Membership.Paid -> sendEffect { EventHomeEffect.Sms }
                            else -> {}
                        }
                    }
                }
            }

            is Result.Failure<*> -> {
                // The failure's exception escapes handleIntent; it does not become a state or an
                // effect.
                throw result.exception
            }
        }
    }
}
