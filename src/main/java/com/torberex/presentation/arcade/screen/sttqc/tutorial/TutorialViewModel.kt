/*
 * Runs a chat-style tutorial over a list of cards loaded by a use case, exposing each step as
 * TutorialState and one-shot TutorialEffects. A load signal starts the fetch, and the result is
 * mapped in init to Loading, Error or a Success that opens card 0 with one opponent message.
 * Intents then act only on a Success state, usually by copying a snapshot of it. Finishing
 * playback appends the question and feedback items. A correct answer leads to the purpose check,
 * and a wrong answer to the edit prompt. Done shows the points and advances to the next card, or
 * navigates to the end after the last one.
 */
package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.SttQcCardEntity
import com.torberex.domain.usecase.arcade.GetSttQcTutorialsUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcCard
import com.torberex.presentation.arcade.screen.sttqc.model.TutorialType
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class TutorialViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getSttQcTutorialsUseCase: GetSttQcTutorialsUseCase
) : MVIViewModel<TutorialIntent, TutorialState, TutorialEffect>() {
    /**
     * Falls back to -1 when the saved state has no id; the value is only forwarded in
     * NavigateToTutorialEnd.
     */
    private val feedCardId = savedStateHandle.get<Long>(KEY_FEED_CARD_ID) ?: -1L

    private val qcQuestionSystemItem = ChatItem.System(
        LangSet["ac_sttqc_question_msg_01"].replaceLangSet(
            LangSet["ac_sttqc_character_litto"]
        )
    )
    private val qcCorrectUserItem = ChatItem.User(listOf(LangSet["ac_sttqc_feedback_acc"]))
    private val qcNotCorrectUserItem = ChatItem.User(listOf(LangSet["ac_sttqc_feedback_inacc"]))
    private val qcCheckPurposeSystemItem =
        ChatItem.System(LangSet["ac_sttqc_question_msg_02"]) // 점수
    private val qcEditSystemItem = ChatItem.System(LangSet["ac_sttqc_editmode_msg_01"]) // 포인트
    private val qcEditActionItem = ChatItem.UserAction(LangSet["ac_sttqc_editmode_option"])
    private val feedbackItem = ChatItem.FeedBack

    /**
     * transformLatest cancels an in-flight load when a new signal arrives and restarts the use
     * case. SharingStarted.Lazily starts this upstream at the first collector, which is the init
     * block, and until then the value is ApiResult.Loading.
     */
    private val tutorialResult = getLoadDataSignal().transformLatest {
        emitAll(getSttQcTutorialsUseCase(Unit).asResult())
    }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            // Other ApiResult subtypes fall through to else and leave the state unchanged.
            tutorialResult.collect { result ->
                when (result) {
                    is ApiResult.Loading -> {
                        setState { TutorialState.Loading }
                    }

                    is ApiResult.Success<List<SttQcCardEntity>> -> {
                        val cards = result.data.map { it.toUiModel() }
                        // Reads index 0 directly, so this branch expects a non-empty card list.
                        val currentCard = getCurrentQcCard(0, cards)
                        val firstChatItem = getSttQcQuestionOpponentItem(currentCard)

                        // A new Success is built rather than copied, so fields not passed here
                        // take TutorialState.Success's own defaults.
                        setState {
                            TutorialState.Success(
                                tutorialInfo = cards,
                                currentTutorialIndex = 0,
                                currentChats = listOf(firstChatItem)
                            )
                        }
                    }

                    is ApiResult.Error -> setState { TutorialState.Error }

                    else -> Unit
                }
            }
        }
    }

    override fun createInitialState(): TutorialState {
        return TutorialState.Loading
    }

    /**
     * Most branches read state.value once and copy that snapshot; when the state is not Success,
     * the intent is ignored.
     */
    override suspend fun processIntent(intent: TutorialIntent) {
        when (intent) {
            is TutorialIntent.OnChangeReportIndex -> processChangeReportIndex(intent.reportIndex)
            is TutorialIntent.OnClickPurposeItem -> {
                val currentState = state.value
                if (currentState is TutorialState.Success) {
                    setState {
                        currentState.copy(selectedPurposeIndex = intent.selectedIndex)
                    }
                }
            }

            is TutorialIntent.OnClickFeedbackItem -> processFeedbackDone(intent.isCorrect)
            is TutorialIntent.OnClickTutorialDone -> {
                // Order matters: the snackbar reads the current card's points before
                // processGetNextCard moves the index.
                processShowSnackbar()
                processGetNextCard()
            }

            is TutorialIntent.OnEditTargetTexts -> processOnEditTargets(intent.targets)
            is TutorialIntent.OnPreparedMediaPlayer -> {
                val currentState = state.value
                if (currentState is TutorialState.Success) {
                    setState {
                        currentState.copy(voiceFileDuration = intent.duration)
                    }
                }
            }

            is TutorialIntent.OnChangeCurrentPosition -> {
                val currentState = state.value
                if (currentState is TutorialState.Success) {
                    // Position ticks are dropped until OnClickSoundplayer has set
                    // isSoundPlayerClicked.
                    if (currentState.isSoundPlayerClicked) {
                        setState {
                            currentState.copy(currentPlayPosition = intent.currentPosition)
                        }
                    }
                }
            }

            is TutorialIntent.OnClickWrongAction -> {
                setEffect { TutorialEffect.ShowSnackbar(intent.message, false) }
            }

            TutorialIntent.OnClickEdit -> processOnClickEdit()
            TutorialIntent.OnClickRefresh -> onRefresh()
            TutorialIntent.OnClickSoundplayer -> {
                val currentState = state.value
                if (currentState is TutorialState.Success) {
                    setState { currentState.copy(isSoundPlayerClicked = true) }
                }
            }

            TutorialIntent.OnPlayedDone -> processOnPlayDone()
        }
    }

    private fun getCurrentQcCard(index: Int, qcCards: List<SttQcCard>): SttQcCard {
        return qcCards[index]
    }

    /**
     * Choosing a report option records it and immediately moves on to the next card.
     */
    private suspend fun processChangeReportIndex(reportIndex: Int) {
        val currentState = state.value
        if (currentState is TutorialState.Success) {
            setState {
                currentState.copy(selectedReportIndex = reportIndex)
            }
            processGetNextCard()
        }
    }

    private suspend fun processGetNextCard() {
        val currentState = state.value
        if (currentState !is TutorialState.Success) return

        // With 3 cards the indices are 0..2: at index 1, 1 < 2, so the view moves to card 2; at
        // index 2 the end screen is opened instead.
        if (currentState.currentTutorialIndex < currentState.tutorialInfo.lastIndex) {
            setLoadingEffect { true }
            delay(1000L)
            setLoadingEffect { false }

            val chatItem = getSttQcQuestionOpponentItem(
                getCurrentQcCard(currentState.currentTutorialIndex + 1, currentState.tutorialInfo)
            )

            // Built from the snapshot taken before the one-second delay, so the next card starts
            // with only its opponent message and default flags. Any change made during the delay
            // is overwritten.
            setState {
                TutorialState.Success(
                    tutorialInfo = currentState.tutorialInfo,
                    currentTutorialIndex = currentState.currentTutorialIndex + 1,
                    currentChats = listOf(chatItem)
                )
            }
        } else {
            setEffect { TutorialEffect.NavigateToTutorialEnd(feedCardId) }
        }
    }

    /**
     * dropLast(1) removes the last chat item, which addFeedbackChatItem left as the feedback item,
     * and puts the user's answer in its place. Both follow-up steps receive the pre-update
     * snapshot only for card data; they re-read state.value for the chats so the new answer is
     * kept.
     */
    private suspend fun processFeedbackDone(isCorrect: Boolean) {
        val currentState = state.value
        if (currentState !is TutorialState.Success) return

        if (!isCorrect) {
            setState {
                currentState.copy(
                    isFeedbackCorrect = false,
                    currentChats = currentState.currentChats
                        .dropLast(1) + qcNotCorrectUserItem
                )
            }
            delay(1000L)
        } else {
            setState {
                currentState.copy(
                    isFeedbackCorrect = true,
                    currentChats = currentState.currentChats
                        .dropLast(1) + qcCorrectUserItem
                )
            }
            delay(1000L)
            processCheckPurpose(currentState)
            return
        }

        processEditSystem(currentState)
    }

    /**
     * Shows the card's maxPoint and falls back to an empty string when the card or its point is
     * missing. The edit action item is appended after the system message so it ends up last.
     */
    private suspend fun processEditSystem(prevState: TutorialState.Success) {
        val editSystemItem = qcEditSystemItem.copy(
            point = prevState.currentQcCard?.maxPoint?.toPoint() ?: ""
        )
        val currentState = state.value
        if (currentState is TutorialState.Success) {
            setState {
                currentState.copy(
                    currentChats = currentState.currentChats
                        .plus(editSystemItem)
                        .plus(qcEditActionItem)
                )
            }
        }
    }

    /**
     * Shows basePoint and lists the card's purpose texts, with an empty list when there is no
     * card. isDoneVisible lets the user finish this card.
     */
    private suspend fun processCheckPurpose(prevState: TutorialState.Success) {
        val systemItem = qcCheckPurposeSystemItem.copy(
            point = prevState.currentQcCard?.basePoint?.toPoint() ?: ""
        )
        val purposeItem = ChatItem.Purpose(
            prevState.currentQcCard?.purposes?.map { it.text } ?: emptyList()
        )

        val currentState = state.value
        if (currentState is TutorialState.Success) {
            setState {
                currentState.copy(
                    currentChats = currentState.currentChats
                        .plus(systemItem)
                        .plus(purposeItem),
                    isDoneVisible = true
                )
            }
        }
    }

    private fun processShowSnackbar() {
        val currentState = state.value
        if (currentState is TutorialState.Success) {
            val currentQcCard = currentState.currentQcCard ?: return

            // PASS reports basePoint and EDIT reports maxPoint. Any other answer type yields null,
            // and no snackbar is shown.
            val message = when (currentQcCard.answerType) {
                TutorialType.PASS -> {
                    LangSet["ac_sttqc_feedback_point"]
                        .replaceLangSet(
                            currentQcCard.basePoint.toString()
                        )
                }

                TutorialType.EDIT -> {
                    LangSet["ac_sttqc_feedback_point"]
                        .replaceLangSet(
                            currentQcCard.maxPoint.toString()
                        )
                }

                else -> null
            }

            message?.let {
                setEffect {
                    // The true flag marks this as the points message; OnClickWrongAction sends
                    // false.
                    TutorialEffect.ShowSnackbar(it, true)
                }
            }
        }
    }

    private fun processOnClickEdit() {
        val currentState = state.value
        if (currentState is TutorialState.Success) {
            val currentQcCard = currentState.currentQcCard ?: return
            setEffect {
                TutorialEffect.NavigateToSttQcEdit(
                    answers = currentQcCard.answers,
                    targets = currentState.targets.ifEmpty {
                        currentQcCard.texts
                    },
                    voiceFileUrl = currentQcCard.voiceFileUrl,
                    isOriginArabic = currentQcCard.isOriginArabic
                )
            }
        }
    }

    private fun processOnEditTargets(targetTexts: List<String>) {
        val currentState = state.value
        if (currentState is TutorialState.Success) {
            val originTexts = currentState.currentQcCard?.texts ?: emptyList()
            // zip stops at the shorter list, so only paired positions are compared. For example,
            // origin ["a","b","c"] and targets ["a","x","c"] give [1]. Extra target words past the
            // origin length are never marked.
            val editedWords = originTexts.zip(targetTexts).mapIndexedNotNull { index, pair ->
                if (pair.first != pair.second) index else null
            }
            val userEditedItem = ChatItem.User(
                messages = targetTexts,
                spannedIndices = editedWords
            )

            // Drops the last chat item, expected to be the edit action item, so the edited answer
            // takes its place.
            val currentChats = currentState.currentChats.dropLast(1)

            setState {
                currentState.copy(
                    currentChats = currentChats.plus(userEditedItem),
                    targets = targetTexts,
                    isDoneVisible = true
                )
            }
        }
    }

    private suspend fun processOnPlayDone() {
        val currentState = state.value
        if (currentState !is TutorialState.Success) return

        // The question and feedback items are added only on the first completed playback. Later
        // completions only snap the position to the end.
        if (!currentState.hasPlayedDone) {
            addFeedbackChatItem()
        }

        // Re-read the state, since adding the feedback item may have changed it
        val updatedState = state.value
        if (updatedState is TutorialState.Success) {
            setState {
                updatedState.copy(
                    currentPlayPosition = updatedState.voiceFileDuration,
                    hasPlayedDone = true
                )
            }
        }
    }

    /**
     * Appends the question system item followed by the feedback item, which processFeedbackDone
     * later replaces with the user's answer.
     */
    private suspend fun addFeedbackChatItem() {
        val currentState = state.value
        if (currentState !is TutorialState.Success) return
        setState {
            currentState.copy(
                currentChats = currentState.currentChats
                    .plus(qcQuestionSystemItem)
                    .plus(feedbackItem)
            )
        }

        // Taken from the snapshot read before the chats were appended, which still refers to the
        // same card.
        val currentQcCard = currentState.currentQcCard
        // isFeedbackTooltipVisible is set only for REPORT cards, and only after a one-second pause.
        if (currentQcCard == null || currentQcCard.answerType != TutorialType.REPORT) return

        // The tooltip state is re-read after the pause so chat changes made during it are not
        // lost.
        delay(1000L)

        val updatedState = state.value
        if (updatedState is TutorialState.Success) {
            setState {
                updatedState.copy(
                    isFeedbackTooltipVisible = true
                )
            }
        }
    }

    private fun getSttQcQuestionOpponentItem(qcCard: SttQcCard): ChatItem {
        // Words are joined with single spaces, so ["hello","world"] becomes the one message "hello
        // world".
        val concatenatedQuestionText = qcCard.texts.joinToString(" ")
        return ChatItem.Opponent(
            listOf(concatenatedQuestionText),
            qcCard.profileUrl
        )
    }

    companion object {
        private const val KEY_FEED_CARD_ID = "feed_card_id"
    }
}
