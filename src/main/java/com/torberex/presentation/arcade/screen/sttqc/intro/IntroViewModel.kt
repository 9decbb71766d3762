/*
 * Runs an intro chat that shows its chat items one at a time. Each emission of loadDataSignal
 * starts a fresh load of the intro chats paired with the system language code. That load is shared
 * as an ApiResult state flow, which the init block maps to Loading, Error or Success. On Success,
 * one more chat is added after a second. An action click replaces the last shown chat and then
 * adds two more, one per second.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.arcade.GetSttQcIntroUseCase
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeAtFlowUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.screen.sttqc.model.toIntroChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class IntroViewModel @Inject constructor(
    private val getSttQcIntroUseCase: GetSttQcIntroUseCase,
    private val getSystemLanguageCodeAtFlowUseCase: GetSystemLanguageCodeAtFlowUseCase,
) : MVIViewModel<IntroIntent, IntroState, IntroEffect>() {

    private val introResult =
        loadDataSignal.flatMapLatest {
            combine(
                getSttQcIntroUseCase(Unit),
                getSystemLanguageCodeAtFlowUseCase(Unit)
            ) { sttQcChatEntities, languageCode ->
                Pair(sttQcChatEntities, languageCode)
            }.asResult()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    init {
        // With SharingStarted.Lazily the upstream starts when this collector subscribes, and
        // Loading is the first value seen.
        viewModelScope.launch {
            introResult.collect { result ->
                when (result) {
                    is ApiResult.Error -> setState { IntroState.Error }
                    is ApiResult.Loading -> setState { IntroState.Loading }
                    is ApiResult.Success -> {
                        // A new pair, such as after a language change, rebuilds Success with
                        // currentIndex 1, so showing restarts from the first chat.
                        val (sttQcEntity, language) = result.data
                        val originChatItems =
                            sttQcEntity.chats.map { it.toUiModel() }

                        // The first chat, if any, is shown at once, so currentIndex starts at 1 as
                        // the next one to reveal.
                        setState {
                            IntroState.Success(
                                originChats = originChatItems,
                                currentChats = originChatItems.take(1).map { it.toIntroChatItem() },
                                currentIndex = 1,
                                language
                            )
                        }

                        // With three or more chats this leaves two shown and currentIndex at 2.
                        delay(1000)
                        appendNextItem()
                    }
                }
            }
        }
    }

    override fun createInitialState(): IntroState.Loading {
        return IntroState.Loading
    }

    override suspend fun processIntent(intent: IntroIntent) {
        when (intent) {
            IntroIntent.OnRefresh -> onRefresh()
            IntroIntent.OnClickActionChatItem -> processActionClick()
        }
    }

    private suspend fun processActionClick() {
        val currentState = state.value
        if (currentState !is IntroState.Success) return

        // With five chats and [c0, c1] shown, this gives [c0, c2], then [c0, c2, c3] and [c0, c2,
        // c3, c4], with currentIndex ending at 5.
        appendNextItem(isDropNeeded = true)
        delay(1000)
        appendNextItem()
        delay(1000)
        appendNextItem()
    }

    private fun appendNextItem(isDropNeeded: Boolean = false) {
        val currentState = state.value
        if (currentState !is IntroState.Success) return

        // Once currentIndex reaches originChats.size, each call changes nothing, so extra clicks
        // past the end are ignored.
        if (currentState.currentIndex < currentState.originChats.size) {
            val newItem =
                currentState.originChats[currentState.currentIndex].toIntroChatItem()
            setState {
                currentState.copy(
                    currentChats = if (isDropNeeded)
                        currentState.currentChats.dropLast(1) + newItem
                    else currentState.currentChats + newItem,
                    currentIndex = currentState.currentIndex + 1
                )
            }
        }
    }
}
