/*
 * Drives an arcade intro screen that reveals a scripted chat one message at a time. A load signal
 * triggers fetching the intro chats together with the system language code. The collector in init
 * maps each result to Loading, Success or Error state. Success keeps the full list, the visible
 * chats and the index of the next unshown chat, which timed appends and action clicks advance,
 * while the start intent emits navigation.
 */
package com.torberex.presentation.arcade.screen.common.intro

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.IntroEntity
import com.torberex.domain.usecase.arcade.GetSpeakingIntroUseCase
import com.torberex.domain.usecase.arcade.GetSttQcIntroUseCase
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeAtFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.model.chat.toIntroChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
import com.torberex.presentation.common.model.ArcadeType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
internal class IntroViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getSttQcIntroUseCase: GetSttQcIntroUseCase,
    getSpeakingIntroUseCase: GetSpeakingIntroUseCase,
    private val getSystemLanguageCodeAtFlowUseCase: GetSystemLanguageCodeAtFlowUseCase
) : MVIViewModel<IntroIntent, IntroState, IntroEffect>() {

    /**
     * Falls back to STTQC when no arcade type was saved.
     */
    private val arcadeType: ArcadeType = savedStateHandle[KEY_ARCADE_TYPE] ?: ArcadeType.STTQC
    /**
     * -1 when no feed card id was saved, and it is passed on unchanged in the navigation effect.
     */
    private val feedCardId: Long = savedStateHandle[KEY_FEED_CARD_ID] ?: -1L

    /**
     * flatMapLatest cancels any load in progress whenever the load signal emits again. combine
     * emits only after both the intro and the language flows have emitted, and then again on every
     * later emission of either.
     */
    private val introResult: StateFlow<ApiResult<Pair<IntroEntity, String>>> = getLoadDataSignal().flatMapLatest {
        when (arcadeType) {
            ArcadeType.STTQC -> getSttQcIntroUseCase.invoke(Unit)
            ArcadeType.SPEAKING -> getSpeakingIntroUseCase.invoke(Unit)
        }.combine(getSystemLanguageCodeAtFlowUseCase.invoke(Unit)) { chatEntity, systemLangCode ->
            chatEntity to systemLangCode
        }.asResult()
    }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            // Each Success rebuilds the state from the first chat, so a new intro or language code
            // resets progress. While this collector sits in delay, newer results wait in the
            // StateFlow, which keeps only the latest.
            introResult.collect { result ->
                when (result) {
                    is ApiResult.Loading -> {
                        setState { IntroState.Loading }
                    }
                    is ApiResult.Success -> {
                        val (entity, systemLangCode) = result.data
                        val originChats = entity.chats.map {
                            it.toUiModel()
                        }
                        // currentIndex 1 points at the next unshown origin chat. With four chats,
                        // [c0] is shown first, and after one second [c0, c1] with index 2.
                        val currentChats = originChats.take(1).map { it.toIntroChatItem() }
                        setState {
                            IntroState.Success(
                                originChats = originChats,
                                currentChats = currentChats,
                                currentIndex = 1,
                                systemLangCode = systemLangCode,
                                arcadeType = arcadeType
                            )
                        }
                        delay(1000L)
                        appendNextItem()
                    }
                    is ApiResult.Error -> {
                        setState { IntroState.Error }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun createInitialState(): IntroState.Loading {
        return IntroState.Loading
    }

    override suspend fun processIntent(intent: IntroIntent) {
        when (intent) {
            IntroIntent.OnClickActionChatItem -> processActionClick()
            IntroIntent.OnRefresh -> onRefresh()
            IntroIntent.OnClickStart -> processOnClickStart()
        }
    }

    /**
     * Does nothing unless the state is Success. From [c0, c1] at index 2 it gives [c0, c2], then
     * [c0, c2, c3], then [c0, c2, c3, c4], with one second between steps.
     */
    private suspend fun processActionClick() {
        (state.value as? IntroState.Success)?.let {
            appendNextItem(true)
            delay(1000L)
            appendNextItem()
            delay(1000L)
            appendNextItem()
        }
    }

    /**
     * Reads the current Success snapshot and copies it with the next origin chat added, advancing
     * currentIndex by one.
     */
    private fun appendNextItem(isDropNeeded: Boolean = false) {
        (state.value as? IntroState.Success)?.let {
            // Once every origin chat is shown this is a no-op, so extra calls are harmless.
            if (it.currentIndex < it.originChats.size) {
                val nextChatItem = it.originChats[it.currentIndex].toIntroChatItem()
                // With isDropNeeded the last visible chat is replaced instead of kept.
                val nextCurrentItems = if (isDropNeeded) {
                    it.currentChats.dropLast(1) + nextChatItem
                } else {
                    it.currentChats + nextChatItem
                }
                setState {
                    it.copy(
                        currentChats = nextCurrentItems,
                        currentIndex = it.currentIndex + 1
                    )
                }
            }
        }
    }

    private fun processOnClickStart() {
        // A one-off effect carrying the arcade type and feed card id to the play screen.
        setEffect {
            IntroEffect.OnNavigateToPlay(arcadeType, feedCardId)
        }
    }

    companion object {
        private const val KEY_ARCADE_TYPE = "arcade_type"
        private const val KEY_FEED_CARD_ID = "feed_card_id"
    }
}
