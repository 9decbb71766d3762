/*
 * Loads the user's pro stats when the SetUp intent arrives and turns them into screen state. The
 * state starts as Loading. A successful use-case result maps both stat lists to UI models and
 * replaces the state with Loaded. A failure rethrows its exception and leaves the state unchanged.
 */
package com.torberex.presentation.mypage.screen.activity.pro

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.usecase.user.GetUserProStatsUseCase
import com.torberex.presentation.mypage.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ActivityProViewModel @Inject constructor(
    private val getUserProStatsUseCas: GetUserProStatsUseCase
) : MVIViewModel<ActivityProIntent, ActivityProState, ActivityProEffect>() {

    override fun createInitialState(): ActivityProState.Loading = ActivityProState.Loading

    override suspend fun processIntent(intent: ActivityProIntent) {
        when (intent) {
            ActivityProIntent.SetUp -> loadUserProStats()
        }
    }

    private suspend fun loadUserProStats() {
        // The use case takes Unit as its input, so nothing from the intent is passed to it.
        when (val result = getUserProStatsUseCas(Unit)) {
            is Result.Success -> {
                with(result.data) {
                    setState {
                        ActivityProState.Loaded(
                            translateList = proTranslateList.map { it.toUiModel() },
                            proofreadList = proProofreadList.map { it.toUiModel() }
                        )
                    }
                }
            }
            is Result.Failure -> throw result.exception
        }
    }
}
