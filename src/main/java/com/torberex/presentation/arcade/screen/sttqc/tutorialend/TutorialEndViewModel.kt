/*
 * Loads the tutorial-end info and turns the play click into a navigation effect. Each value of
 * loadDataSignal starts a fresh use case call, whose ApiResult flow is held as a StateFlow
 * starting at Loading. The init block maps every result onto TutorialEndState, while OnClickPlay
 * only emits NavigateToSttQcPlay with the saved feed card id.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorialend

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.TutorialEndInfoEntity
import com.torberex.domain.usecase.arcade.PostSttQcTutorialEndUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TutorialEndViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val postSttQcTutorialEndUseCase: PostSttQcTutorialEndUseCase
) : MVIViewModel<TutorialEndIntent, TutorialEndState, TutorialEndEffect>() {

    override fun createInitialState(): TutorialEndState = TutorialEndState.Loading

    /**
     * A missing or null entry gives -1, and that value is still passed on to the play effect.
     */
    private val feedCardId: Long = savedStateHandle.get<Long>(KEY_FEED_CARD_ID) ?: -1

    /**
     * flatMapLatest cancels the running request when a new signal arrives, so only the latest
     * result reaches the state.
     */
    private val tutorialEndResult: StateFlow<ApiResult<TutorialEndInfoEntity>> = loadDataSignal.flatMapLatest {
        postSttQcTutorialEndUseCase(Unit).asResult()
    }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    /**
     * This block must stay below tutorialEndResult, because initializers run in declaration order
     * and the flow would not yet be set here.
     */
    init {
        viewModelScope.launch {
            tutorialEndResult.collect { result ->
                setState {
                    // Each result replaces the whole state, and Error keeps no detail of the
                    // failure.
                    when (result) {
                        is ApiResult.Loading -> TutorialEndState.Loading
                        is ApiResult.Success -> TutorialEndState.Success(result.data.toUiModel())
                        is ApiResult.Error -> TutorialEndState.Error
                    }
                }
            }
        }
    }

    override suspend fun processIntent(intent: TutorialEndIntent) {
        when (intent) {
            TutorialEndIntent.OnClickPlay -> processOnClickPlay()
        }
    }

    private fun processOnClickPlay() {
        setEffect { TutorialEndEffect.NavigateToSttQcPlay(feedCardId) }
    }

    companion object {
        private const val KEY_FEED_CARD_ID = "feed_card_id"
    }
}
