/*
 * Drives the speaking-card play screen: it loads a card for the feed card id held in saved state
 * and maps each load result onto Loading, Success or Error screen state. On a successful load it
 * also sets up the voice recorder from the card's audio config. The recorder's progress and finish
 * callbacks feed processRecording and processRecordFinish, which move the Success state's
 * recordState from Idle through Recording to Done. Submitting sends the Done file path and either
 * applies the next card, marks the recording invalid, or turns a popup into a navigation or toast
 * effect.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import android.media.AudioFormat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.eventlogger.EventLogger
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.model.arcade.SpeakingCardEntity
import com.torberex.domain.usecase.arcade.GetSpeakingCardUseCase
import com.torberex.domain.usecase.arcade.SubmitSpeakingCardUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingCardPopup
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingCardPopupType
import com.torberex.presentation.arcade.screen.speaking.model.toUiModel
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.recorder.RecordSpec
import com.torberex.presentation.common.recorder.SimpleVoiceRecorder
import java.io.File
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class SpeakingPlayViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val voiceRecorder: SimpleVoiceRecorder,
    private val getSpeakingCardUseCase: GetSpeakingCardUseCase,
    private val submitSpeakingCardUseCase: SubmitSpeakingCardUseCase,
) : MVIViewModel<SpeakingPlayIntent, SpeakingPlayState, SpeakingPlayEffect>() {

    /**
     * Falls back to -1 when the navigation argument is absent, and that value is passed unchanged
     * to both the load and submit use cases.
     */
    private val feedCardId: Long = savedStateHandle[KEY_FEED_CARD_ID] ?: -1

    /**
     * flatMapLatest cancels any fetch still in flight whenever the load signal emits again, so
     * only the newest request reaches the screen. With Lazily the fetch starts on the first
     * collector, which is the init block below, and the flow begins at Loading.
     */
    private val speakingCardResult: StateFlow<ApiResult<SpeakingCardEntity>> = getLoadDataSignal()
        .flatMapLatest {
            getSpeakingCardUseCase(feedCardId).asResult()
        }.stateIn(
            scope = viewModelScope, started = SharingStarted.Lazily, initialValue = ApiResult.Loading
        )

    /**
     * Holds the running submit so a second submit click is ignored while the first request is
     * still active.
     */
    private var submitJob: Job? = null

    init {
        viewModelScope.launch {
            // Runs for every emission, so a repeated load re-enters this path and calls initRecord
            // again.
            speakingCardResult.collect { state ->
                if (state is ApiResult.Loading) {
                    setState { SpeakingPlayState.Loading }
                } else if (state is ApiResult.Success) {
                    val card = state.data.toUiModel()
                    // A popup result only emits an effect and leaves the screen state unchanged,
                    // which is normally still Loading.
                    if (card.popup != null) {
                        processPopup(card.popup)
                    } else {
                        val cardInfo = card.cardInfo
                        val audioConfig = card.audioConfig

                        // Without an audio config, maxRecordTime becomes -1 and recordState is
                        // NotInitialized. hasRecordClicked is true only when cardInfo exists and
                        // its guide is hidden; a null cardInfo gives false, so the first start
                        // click shows the guide step.
                        setState {
                            SpeakingPlayState.Success(
                                cardInfo = cardInfo,
                                recordInvalidReason = card.recordInvalidReason,
                                maxRecordTime = audioConfig?.maxRecordTime?.toLong() ?: -1L,
                                recordState = if (audioConfig != null) SpeakingRecordState.Idle else SpeakingRecordState.NotInitialized,
                                hasRecordClicked = cardInfo?.isGuideVisible == false,
                                isRecordReady = false,
                            )
                        }

                        if (audioConfig != null) {
                            EventLogger.log("enter_arcade_speaking_mission")
                            // Bit depth 16 selects 16-bit PCM, and any other value, such as 8 or
                            // 24, selects 8-bit PCM. The callbacks are bound to this instance, so
                            // recorder updates land in this ViewModel's state.
                            voiceRecorder.initRecord(
                                maxRecordTime = audioConfig.maxRecordTime.toLong(),
                                recordSpec = RecordSpec(
                                    1,
                                    audioConfig.samplingRate,
                                    AudioFormat.CHANNEL_IN_MONO,
                                    if (audioConfig.bitDepth == 16) {
                                        AudioFormat.ENCODING_PCM_16BIT
                                    } else {
                                        AudioFormat.ENCODING_PCM_8BIT
                                    },
                                ),
                                onRecording = ::processRecording,
                                onFinishRecord = ::processRecordFinish,
                            )
                        }
                    }
                } else if (state is ApiResult.Error) {
                    // Any load error replaces the whole screen with the Error state, discarding
                    // any earlier Success content.
                    setState { SpeakingPlayState.Error }
                }
            }
        }
    }

    override fun createInitialState() = SpeakingPlayState.Loading

    override suspend fun processIntent(intent: SpeakingPlayIntent) {
        when (intent) {
            SpeakingPlayIntent.OnClickStartRecording -> onStartRecording()
            SpeakingPlayIntent.OnClickRerecord -> setEffect {
                SpeakingPlayEffect.ShowRerecordDialog
            }
            SpeakingPlayIntent.OnClickSubmitRecord -> onProcessSubmit()
            // A reset before a card has loaded would have no record state to change, so it is
            // dropped.
            SpeakingPlayIntent.OnResetRecording -> if (state.value is SpeakingPlayState.Success) {
                onResetRecording()
            }
            SpeakingPlayIntent.OnCancelRecording -> {
                // Only an active recording can be cancelled. The state is reset to Idle before the
                // recorder is told to cancel.
                if (state.value is SpeakingPlayState.Success && (state.value as SpeakingPlayState.Success).recordState is SpeakingRecordState.Recording) {
                    onResetRecording()
                    voiceRecorder.cancelRecording()
                }
            }
            // The state is not changed here. The Done state appears only when the recorder invokes
            // the onFinishRecord callback.
            SpeakingPlayIntent.OnClickStopRecording -> voiceRecorder.stopRecording()
            SpeakingPlayIntent.OnClickRefresh -> onRefresh()
            SpeakingPlayIntent.OnMediaPlayerMute -> {
                setEffect { SpeakingPlayEffect.OnShowMediaMuteSnackbar }
            }
        }
    }

    /**
     * Each popup type maps to exactly one effect and leaves the screen state untouched. Types not
     * listed fall through to the else branch and do nothing.
     */
    private fun processPopup(popupInfo: SpeakingCardPopup) {
        when (popupInfo.type) {
            SpeakingCardPopupType.EXPIRED -> {
                setEffect { SpeakingPlayEffect.NavToSpeakingTimeout }
            }
            SpeakingCardPopupType.NO_CARD -> {
                setEffect {
                    SpeakingPlayEffect.NavigateToEmptyCard(popupInfo.lottieUrl)
                }
            }

            SpeakingCardPopupType.DAILY_GOAL_COMPLETED -> {
                setEffect {
                    SpeakingPlayEffect.NavigateToBeforePresent(popupInfo.lottieUrl, popupInfo.expectedPoints)
                }
            }

            SpeakingCardPopupType.DAILY_BONUS_RECEIVED -> {
                setEffect {
                    SpeakingPlayEffect.NavigateToAfterPresent(
                        lottieUrl = popupInfo.lottieUrl,
                        totalPoint = popupInfo.totalPoints,
                        expectedPoint = popupInfo.expectedPoints,
                        bonusExp = popupInfo.bonusExp,
                        bonusPoint = popupInfo.bonusPoints,
                    )
                }
            }

            SpeakingCardPopupType.RESTRICTED -> {
                setToastEffect { "restricted~~" }
            }

            else -> Unit
        }
    }

    //region process intent functions
    private fun onStartRecording() {
        if (state.value is SpeakingPlayState.Success) {
            val currentState = state.value as SpeakingPlayState.Success

            // Starting is a two-step flow. The first click only marks hasRecordClicked and sets
            // isRecordReady about one second later. A click after that resets the state to a fresh
            // Recording and starts the recorder.
            if (currentState.hasRecordClicked) {
                setState {
                    currentState.copy(
                        recordState = SpeakingRecordState.Recording(),
                        isRecordReady = false,
                    )
                }
                voiceRecorder.startRecording()
            } else {
                setState { currentState.copy(hasRecordClicked = true) }
                viewModelScope.launch {
                    delay(1_000)
                    // The state is read again after the delay because it may have changed, for
                    // example through a reset or an error, during that second.
                    if (state.value is SpeakingPlayState.Success) {
                        val latestState = state.value as SpeakingPlayState.Success
                        setState {
                            latestState.copy(
                                isRecordReady = true,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onResetRecording() {
        if (state.value is SpeakingPlayState.Success) {
            val currentState = state.value as SpeakingPlayState.Success

            // Setting hasRecordClicked to true means the next start click records at once instead
            // of repeating the guide step.
            setState {
                currentState.copy(
                    recordInvalidReason = null,
                    recordState = SpeakingRecordState.Idle,
                    hasRecordClicked = true,
                )
            }
        }
    }

    private fun onProcessSubmit() {
        if (state.value is SpeakingPlayState.Success) {
            val currentState = state.value as SpeakingPlayState.Success

            // A new submit starts only when none has run yet or the previous one has finished.
            if (submitJob == null || submitJob?.isActive == false) {
                // All results below are applied to the snapshot taken at click time, so state
                // changes made during the request are replaced.
                submitJob = viewModelScope.launch {
                    // These fallbacks apply when no card info exists or the recording is not in
                    // the Done state; the request is sent either way.
                    val cardId = currentState.cardInfo?.id ?: -1
                    val filePath = (currentState.recordState as? SpeakingRecordState.Done)?.fileUrl ?: ""

                    submitSpeakingCardUseCase(
                        SubmitSpeakingCardUseCase.Params(
                            cardId = cardId,
                            filePath = filePath,
                            feedCardId = feedCardId
                        )
                    ).asResult().onEach { state ->
                        setLoadingEffect { state is ApiResult.Loading }
                    }.collect { state ->
                        if (state is ApiResult.Success) {
                            val card = state.data.toUiModel()

                            // A popup takes precedence over everything else. Next, an
                            // invalid-recording reason keeps the current card and attaches the
                            // reason and suggestion text to the Done state, or falls back to Idle
                            // if the snapshot was not Done. Otherwise the response is treated as
                            // the next card.
                            if (card.popup != null) {
                                processPopup(card.popup)
                            } else if (card.recordInvalidReason != null) {
                                setState {
                                    val doneState = currentState.recordState as? SpeakingRecordState.Done
                                    val errState = doneState?.copy(
                                        errorMessage = card.recordInvalidReason.reasonText,
                                        suggestMessage = card.recordInvalidReason.suggestText,
                                    ) ?: SpeakingRecordState.Idle
                                    currentState.copy(
                                        recordState = errState,
                                    )
                                }
                            } else {
                                setState {
                                    currentState.copy(
                                        cardInfo = card.cardInfo,
                                        recordInvalidReason = card.recordInvalidReason,
                                        maxRecordTime = card.audioConfig?.maxRecordTime?.toLong() ?: -1,
                                        recordState = if (card.audioConfig != null) SpeakingRecordState.Idle else SpeakingRecordState.NotInitialized,
                                        hasRecordClicked = true,
                                        isRecordReady = false,
                                        isGuideChanged = currentState.cardInfo?.isGuideVisible != card.cardInfo?.isGuideVisible,
                                    )
                                }
                            }
                        } else if (state is ApiResult.Error) {
                            // Prefers the message of a recognised base exception, otherwise uses
                            // the localized disconnect text.
                            setToastEffect {
                                state.exception.asBaseExceptionOrNull()?.message
                                    ?: LangSet.get("disconnect_interval")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignored unless the screen is in Success and currently Recording, so late callbacks after a
     * cancel or finish do nothing.
     */
    private fun processRecording(currentTime: Long, volume: Int) {
        if (state.value is SpeakingPlayState.Success) {
            val currentState = state.value as SpeakingPlayState.Success

            if (currentState.recordState is SpeakingRecordState.Recording) {
                setState {
                    val currentRecordState = currentState.recordState
                    var recVolume = currentRecordState.currentVolume
                    // Keeps the last toggle time until at least 700 time units have passed. For
                    // example, with prevTime 1000, currentTime 1500 keeps 1000, while 1700 sets
                    // prevTime to 1700.
                    val prevTime = if (currentTime - currentRecordState.prevTime < 700) {
                        currentRecordState.prevTime
                    } else {
                        currentTime
                    }

                    // Moves the displayed volume 5 steps toward the reported value per callback,
                    // clamped to 0..100. For example, 50 with a reported 80 becomes 55, and an
                    // equal reported 50 becomes 45.
                    recVolume = when {
                        recVolume < volume -> recVolume + 5
                        else -> recVolume - 5
                    }.coerceIn(0..100)

                    // The light toggles only on callbacks where prevTime was just reset to
                    // currentTime, so it blinks at most about once per 700 units.
                    val isRedLightOn = when {
                        prevTime == currentTime -> !currentRecordState.isRedLightOn
                        else -> currentRecordState.isRedLightOn
                    }

                    currentState.copy(
                        recordState = currentRecordState.copy(
                            currentVolume = recVolume,
                            currentTime = currentTime,
                            prevTime = prevTime,
                            isRedLightOn = isRedLightOn,
                        )
                    )
                }
            }
        }
    }

    /**
     * Replaces any current recordState with Done holding the file path, which is later read by
     * onProcessSubmit. The callback is ignored if the screen has left Success.
     */
    private fun processRecordFinish(file: File) {
        if (state.value is SpeakingPlayState.Success) {
            val currentState = state.value as SpeakingPlayState.Success
            setState {
                currentState.copy(
                    recordState = SpeakingRecordState.Done(file.path)
                )
            }
        }
    }
    //endregion

    companion object {
        /**
         * The SavedStateHandle key read to obtain feedCardId.
         */
        private const val KEY_FEED_CARD_ID = "feed_card_id"
    }
}
