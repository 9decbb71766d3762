/*
 * Loads a card for the feed card id from saved state and turns it into a chat-style play screen.
 * The user plays the audio, rates it, then either picks a purpose or edits the texts, and finally
 * submits it or files a report. A load flow keyed on loadDataSignal feeds every result through
 * checkAndUpdateCard, which sends the user to another screen when popup info is present and
 * otherwise sets the playing state. Intents act only while the state is Success, and each reads
 * state.value fresh. The submit and report paths share submitCardJob so that only one request runs
 * at a time.
 */
package com.torberex.presentation.arcade.screen.sttqc.play

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.SttQcPlayEntity
import com.torberex.domain.usecase.arcade.GetSttQcMainCardUseCase
import com.torberex.domain.usecase.arcade.SubmitSttQcMainCardUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.presentation.arcade.screen.sttqc.model.toUiModel
import com.torberex.presentation.arcade.model.chat.ChatItem
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcPlay
import com.torberex.presentation.arcade.screen.sttqc.model.SttQcPopupStatus
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SttQcPlayViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getSttQcMainCardUseCase: GetSttQcMainCardUseCase,
    private val submitSttQcMainCardUseCase: SubmitSttQcMainCardUseCase,
) : MVIViewModel<SttQcPlayIntent, SttQcPlayState, SttQcPlayEffect>() {

    /**
     * Guards submit and report calls: non-null from launch until an error or until
     * checkAndUpdateCard clears it. When popup info is present, checkAndUpdateCard returns before
     * clearing it, so later submit or report intents do nothing.
     */
    private var submitCardJob: Job? = null

    /**
     * When the key is missing this is -1, and that value is passed unchanged to both the load and
     * the submit use cases.
     */
    private val feedCardId = savedStateHandle.get<Long>(KEY_FEED_CARD_ID) ?: -1L

    /**
     * Built once when the ViewModel is created and appended by addFeedbackChatItem and
     * processCancelFeedback.
     */
    private val qcQuestionSystemItem = ChatItem.System(
        message = LangSet["ac_sttqc_question_msg_01"].replaceLangSet(
            LangSet["ac_sttqc_character_litto"]
        )
    )
    /**
     * processFeedbackDone swaps this or qcNotCorrectUserItem in for the trailing feedbackItem.
     */
    private val qcCorrectUserItem = ChatItem.User(
        messages = listOf(LangSet["ac_sttqc_feedback_acc"]),
    )
    private val qcNotCorrectUserItem = ChatItem.User(
        messages = listOf(LangSet["ac_sttqc_feedback_inacc"]),
    )

    /**
     * A template: processPurposeTail copies it with the card's basePoint as its point.
     */
    private val qcCheckPurposeSystemItem = ChatItem.System(
        message = LangSet["ac_sttqc_question_msg_02"],
    )

    /**
     * A template: processEditTail copies it with the card's maxPoint as its point.
     */
    private val qcEditSystemItem = ChatItem.System(
        message = LangSet["ac_sttqc_editmode_msg_01"]
    )
    /**
     * Appended last after the edit prompt, so processOnEditTargets, which drops the last chat,
     * replaces it with the user's edited texts.
     */
    private val qcEditActionItem = ChatItem.UserAction(
        action = LangSet["ac_sttqc_editmode_option"]
    )

    /**
     * Expected to be the last chat while the screen waits for a rating; processFeedbackDone
     * removes it with dropLast(1).
     */
    private val feedbackItem = ChatItem.FeedBack

    /**
     * flatMapLatest cancels an unfinished fetch whenever loadDataSignal emits again, and Lazily
     * starts the fetch when init first collects it, with Loading as the first value.
     */
    private val sttQcPlayResult: StateFlow<ApiResult<SttQcPlayEntity>> = loadDataSignal.flatMapLatest {
        getSttQcMainCardUseCase(feedCardId).asResult()
    }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        viewModelScope.launch {
            sttQcPlayResult.collect { result ->
                // A failure shows the error state, whose retry button refreshes the load signal.
                when (result) {
                    is ApiResult.Success -> checkAndUpdateCard(result.data.toUiModel())
                    is ApiResult.Error -> setState(SetErrorState)
                    // A refresh emits Loading again, so the screen goes back to its loading state
                    // before the new card arrives.
                    ApiResult.Loading -> setState(SetLoadingState)
                }
            }
        }
    }

    override fun createInitialState(): SttQcPlayState = SttQcPlayState.Loading

    override suspend fun processIntent(intent: SttQcPlayIntent) {
        when (intent) {
            is SttQcPlayIntent.OnClickRefresh -> onRefresh()

            is SttQcPlayIntent.OnClickEdit -> navigateToEdit()

            is SttQcPlayIntent.OnClickSoundPlayer -> {
                // Sets the flag that gates the OnChangeCurrentPosition updates below.
                val currentState = state.value
                if (currentState is SttQcPlayState.Success) {
                    setState { currentState.copy(isSoundPlayerClicked = true) }
                }
            }

            is SttQcPlayIntent.OnClickSubmit -> processOnSubmit()

            SttQcPlayIntent.OnPlayedDone -> processOnPlayDone()

            SttQcPlayIntent.OnCancelFeedback -> processCancelFeedback()

            is SttQcPlayIntent.OnChangeReportIndex -> processOnSubmitReport(intent.reportIndex)

            is SttQcPlayIntent.OnClickFeedbackItem -> processFeedbackDone(intent.isCorrect)

            is SttQcPlayIntent.OnClickPurposeItem -> {
                val currentState = state.value
                if (currentState is SttQcPlayState.Success) {
                    // An index of -1 means no purpose is chosen, and processOnSubmit then sends a
                    // null purposeId.
                    setState { currentState.copy(selectedPurposeIndex = intent.selectedIndex) }
                }
            }

            is SttQcPlayIntent.OnEditTargetTexts -> processOnEditTargets(intent.targets)

            is SttQcPlayIntent.OnChangeCurrentPosition -> {
                val currentState = state.value
                // Position updates only matter once playback has been started by the user
                if (currentState is SttQcPlayState.Success && currentState.isSoundPlayerClicked) {
                    setState { currentState.copy(currentPlayPosition = intent.currentPosition) }
                }
            }

            is SttQcPlayIntent.OnPreparedMediaPlayer -> {
                val currentState = state.value
                if (currentState is SttQcPlayState.Success) {
                    // Stores the duration reported by the prepared player in the current Success
                    // state.
                    setState { currentState.copy(voiceFileDuration = intent.duration) }
                }
            }

            else -> {}
        }
    }

    /**
     * Popup info takes priority over the card. A popup type matching none of the four codes emits
     * nothing but still returns, so the state stays as it was.
     */
    private fun checkAndUpdateCard(playInfo: SttQcPlay) {
        playInfo.playPopupInfo?.let { popInfo ->
            when (popInfo.type) {
                SttQcPopupStatus.DAILY_LIMIT.code -> setEffect { SttQcPlayEffect.NavigateToDailyLimit }
                SttQcPopupStatus.NO_CARD.code -> setEffect(NavigateToEmptyCardEffect(popInfo))
                SttQcPopupStatus.EXPIRED.code -> setEffect { SttQcPlayEffect.NavigateToExpiredCard }
                SttQcPopupStatus.RESTRICTED.code -> setEffect(NavigateToBannedEffect(popInfo))
            }
            // Returning here skips both the card update and the clearing of submitCardJob.
            return
        }

        // With no popup and a null card, the state is left unchanged and only the submit guard is
        // cleared.
        playInfo.sttQcCard?.let { card ->
            setState(CardToPlayingState(card))
        }

        submitCardJob = null
    }

    private fun navigateToEdit() {
        val currentState = state.value
        if (currentState is SttQcPlayState.Success) {
            setEffect(NavigateToEditEffect(currentState))
        }
    }

    /**
     * Works from the snapshot taken at call time. Empty targets send null edits. For purposeId,
     * index 1 with three purposes sends purposes[1].id, while an index past the end or -1 sends
     * null.
     */
    private fun processOnSubmit() {
        val success = state.value
        if (success is SttQcPlayState.Success) {
            if (submitCardJob == null) {
                submitCardJob = viewModelScope.launch {
                    submitSttQcMainCardUseCase(
                        SubmitSttQcMainCardUseCase.Params(
                            cardId = success.cardInfo.cardId,
                            edits = success.targets.ifEmpty { null },
                            purposeId = success.cardInfo.purposes.getOrNull(success.selectedPurposeIndex)?.id.let {
                                // Maps the unselected index -1 to null explicitly instead of
                                // relying on getOrNull's result.
                                if (success.selectedPurposeIndex != -1) it else null
                            },
                            feedCardId = feedCardId,
                        )
                    ).asResult().onStart {
                        // Marks the pre-submit snapshot as submitting, which overwrites any state
                        // change made since the submit started.
                        setState { success.copy(isSubmitting = true) }
                    }.onEach { result ->
                        setSubmitLoading(result)
                        // On error the guard is cleared so the user can try again; on success it
                        // stays set until checkAndUpdateCard runs.
                        if (result is ApiResult.Error) submitCardJob = null
                    }.collect { result ->
                        if (result is ApiResult.Success) {
                            // The snackbar receives the pre-submit snapshot, and then the returned
                            // card replaces the state or triggers navigation.
                            showSubmitSnackbar(success)
                            checkAndUpdateCard(result.data.toUiModel())
                        } else if (result is ApiResult.Error) {
                            showSubmitError(result)
                        }
                    }
                }
            }
        }
    }

    private fun showSubmitError(result: ApiResult.Error) {
        // Falls back to the localized disconnect text when the error carries no message.
        setToastEffect {
            // Uses the exception's message when it maps to a base exception, and otherwise the
            // localized fallback text.
            result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"]
        }
    }

    /**
     * Only the first completed playback appends the question and feedback items; later completions
     * just keep hasPlayedDone true.
     */
    private fun processOnPlayDone() {
        val currentState = state.value
        if (currentState is SttQcPlayState.Success) {
            if (!currentState.hasPlayedDone) {
                addFeedbackChatItem()
            }

            // Re-reads state after addFeedbackChatItem, because copying the earlier snapshot would
            // drop the chats it just appended.
            val updatedState = state.value
            if (updatedState is SttQcPlayState.Success) {
                setState { updatedState.copy(hasPlayedDone = true) }
            }
        }
    }

    private fun addFeedbackChatItem() {
        val currentState = state.value
        if (currentState is SttQcPlayState.Success) {
            setState {
                currentState.copy(currentChats = currentState.currentChats + qcQuestionSystemItem + feedbackItem)
            }
        }
    }

    /**
     * Rebuilds the transcript from scratch. The card texts are joined with spaces, so ["a","b"]
     * becomes "a b", and the question and feedback items follow, which discards any answer,
     * purpose or edit chats. Targets and selectedPurposeIndex are not reset.
     */
    private fun processCancelFeedback() {
        val currentState = state.value
        if (currentState is SttQcPlayState.Success) {
            val originChats = listOf(
                ChatItem.Opponent(
                    messages = listOf(currentState.cardInfo.texts.joinToString(" ")),
                    profileUrl = currentState.cardInfo.profileUrl
                ),
                qcQuestionSystemItem,
                feedbackItem,
            )
            setState { currentState.copy(currentChats = originChats) }
        }
    }

    /**
     * Uses the same submitCardJob guard as processOnSubmit but sends only a report reason. An
     * index outside reports gives a null reportReasonId.
     */
    private fun processOnSubmitReport(reportIndex: Int) {
        val success = state.value
        if (success is SttQcPlayState.Success) {
            if (submitCardJob == null) {
                submitCardJob = viewModelScope.launch {
                    submitSttQcMainCardUseCase(
                        SubmitSttQcMainCardUseCase.Params(
                            cardId = success.cardInfo.cardId,
                            reportReasonId = success.cardInfo.reports.getOrNull(reportIndex)?.id,
                            feedCardId = feedCardId,
                        )
                    ).asResult().onStart {
                        setState { success.copy(isSubmitting = true) }
                    }.onEach { result ->
                        setSubmitReportLoading(result)
                        if (result is ApiResult.Error) submitCardJob = null
                    }.collect { result ->
                        if (result is ApiResult.Success) {
                            showSubmitReportSnackbar(success)
                            checkAndUpdateCard(result.data.toUiModel())
                        } else if (result is ApiResult.Error) {
                            showSubmitError(result)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the trailing feedback item with the user's answer, waits one second, then appends
     * the follow-up for the chosen branch.
     */
    private suspend fun processFeedbackDone(isCorrect: Boolean) {
        val success = state.value
        if (success !is SttQcPlayState.Success) return

        if (!isCorrect) {
            val originChats = success.currentChats
                .dropLast(1) + qcNotCorrectUserItem
            setState { success.copy(currentChats = originChats) }
            // processEditTail re-reads state.value after the wait, so changes made during the
            // delay are kept; success supplies only the card data.
            delay(1000)
            processEditTail(success)
        } else {
            val originChats = success.currentChats
                .dropLast(1) + qcCorrectUserItem
            setState { success.copy(currentChats = originChats) }
            delay(1000)
            processPurposeTail(success)
        }
    }

    private fun processPurposeTail(success: SttQcPlayState.Success) {
        // The correct branch shows basePoint, while processEditTail shows maxPoint.
        val systemItem = qcCheckPurposeSystemItem.copy(
            point = success.cardInfo.basePoint.toPoint()
        )
        val purposeItem = ChatItem.Purpose(
            purposes = success.cardInfo.purposes.map { it.text }
        )

        val currentState = state.value
        if (currentState is SttQcPlayState.Success) {
            // Appends to the latest transcript instead of the snapshot passed in.
            val prevChats = currentState.currentChats + systemItem + purposeItem
            setState { currentState.copy(currentChats = prevChats) }
        }
    }

    private fun processEditTail(success: SttQcPlayState.Success) {
        val systemItem = qcEditSystemItem.copy(
            point = success.cardInfo.maxPoint.toPoint()
        )

        val currentState = state.value
        if (currentState is SttQcPlayState.Success) {
            val prevChats = currentState.currentChats + systemItem + qcEditActionItem
            setState { currentState.copy(currentChats = prevChats) }
        }
    }

    /**
     * zip stops at the shorter list, so entries past either length are never marked as changed.
     * For example, texts ["a","b","c"] and targets ["a","x","c"] give changedIndices [1].
     */
    private fun processOnEditTargets(targetTexts: List<String>) {
        val success = state.value
        if (success is SttQcPlayState.Success) {
            // 변경 대상이 되는 인덱스 찾아서 만들어 놓기
            val changedIndices = success.cardInfo.texts.zip(targetTexts).mapIndexedNotNull { index, pair ->
                if (pair.first != pair.second) index else null
            }

            val user = ChatItem.User(
                messages = targetTexts,
                spannedIndices = changedIndices,
                isEditTexts = true
            )
            // Drops the expected trailing edit action item so the edited message takes its place.
            // The stored targets are later sent as edits by processOnSubmit.
            val prevChats = success.currentChats.dropLast(1)
            setState {
                success.copy(
                    currentChats = prevChats + user,
                    targets = targetTexts
                )
            }
        }
    }

    companion object {
        /**
         * This key must match the argument name used when navigating to this screen, or feedCardId
         * falls back to -1.
         */
        private const val KEY_FEED_CARD_ID = "feed_card_id"
    }
}
