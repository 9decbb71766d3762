/*
 * Controls whether the arcade screen is shown, based on the user record. Both intents fetch the
 * user through GetUserUseCase and differ only in cache policy (Refresh or Always). The loaded
 * entity is then mapped to Visible or Hidden. State starts at Initial and changes only through
 * stateBy.
 */
package com.torberex.presentation.arcade

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.user.GetUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ya.ArcadeLanguageEntity

@HiltViewModel
class ArcadeViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase
) : MVIViewModel<ArcadeIntent, ArcadeState, ArcadeEffect>() {

    override fun initialState(): ArcadeState = ArcadeState.Initial

    override suspend fun handleIntent(intent: ArcadeIntent) {
        when (intent) {
            ArcadeIntent.Refresh -> refresh()
            ArcadeIntent.SetUp -> setUp()
        }
    }

    private suspend fun refresh() = getUserUseCase(CachePolicy(CachePolicy.Type.Refresh))
        .onComplete {
            stateBy(this)
        }

    private suspend fun setUp() = getUserUseCase(CachePolicy(CachePolicy.Type.Always))
        .onComplete {
            stateBy(this)
        }

    /**
     * Visible requires both the User subtype and isEnabled being true. A disabled User, or any
     * other ArcadeLanguageEntity subtype, yields Hidden.
     */
    private fun stateBy(user: ArcadeLanguageEntity) {
        val newState = if (user is ArcadeLanguageEntity.User && user.isEnabled) {
            ArcadeState.Visible
        } else {
            ArcadeState.Hidden
        }
        setState { newState }
    }
}
