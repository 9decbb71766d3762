/*
 * Drives a voice-event recording screen from MVI intents, keeping the event origin, requirement,
 * recorded file path and font-size flag in SavedStateHandle and everything else in
 * EventPlayState.Success. Recording start and stop go out as effects, and the view reports back
 * progress and the finished file as intents. Playback runs a coroutine timer under KEY_EVENT_TIMER
 * that ticks up to the recorded length. Submitting posts the file and then shows an error, resets
 * for the next origin or navigates to the detail screen. Most handlers act only while the state is
 * Success; in any other state they do nothing.
 */
package com.torberex.presentation.event.screen.eventplay

import com.torberex.presentation.common.di.DeviceId
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.VoiceErrorType
import com.torberex.domain.usecase.event.PostVoiceEventRecordUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.Const
import com.torberex.presentation.common.ext.toFloatSec
import com.torberex.presentation.common.ext.toUsFormat
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.event.model.RecordPlayingStatus
import com.torberex.presentation.event.model.Requirement
import com.torberex.presentation.event.model.VoiceEventOrigin
import com.torberex.presentation.event.model.VoiceEventRecordingState
import com.torberex.presentation.event.model.toUiModel
import java.io.File
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class EventPlayViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val postVoiceEventRecordUseCase: PostVoiceEventRecordUseCase,
    @DeviceId private val deviceId: String
) : MVIViewModel<EventPlayIntent, EventPlayState, EventPlayEffect>() {

    /**
     * Read from SavedStateHandle on each access rather than cached, so every reader sees the
     * latest stored value.
     */
    private val voiceEventOrigin: VoiceEventOrigin?
        get() = savedStateHandle[KEY_ORIGIN]
    private val requirement: Requirement?
        get() = savedStateHandle[KEY_REQUIREMENTS]
    /**
     * Holds the absolute path stored by recordFinish, or an empty string until a recording has
     * finished.
     */
    internal val filePath: String
        get() = savedStateHandle[KEY_VOICE_FILE_PATH] ?: ""
    /**
     * Toggled in SavedStateHandle by toggleContentSize; a missing key reads as false.
     */
    internal val isFontSize: Boolean
        get() = savedStateHandle[KEY_IS_FONT_SIZE_UP] ?: false

    /**
     * The screen becomes Success only when both the origin and the requirement are present in
     * SavedStateHandle; if either is missing it becomes Error and refreshTitle is skipped.
     */
    init {
        setState {
            voiceEventOrigin?.let { voiceEventOrigin ->
                requirement?.let { requirement ->
                    EventPlayState.Success(
                        voiceEventOrigin = voiceEventOrigin,
                        requirement = requirement
                    )
                }
            } ?: EventPlayState.Error
        }
        (state.value as? EventPlayState.Success)?.apply {
            refreshTitle(this.voiceEventOrigin)
        }
    }

    override fun createInitialState(): EventPlayState = EventPlayState.Loading

    override suspend fun processIntent(intent: EventPlayIntent) {
        // OnStopRecordPlaying passes true, which only cancels the timer; PlayingRecord and
        // RecordPlayingResume pass false, which starts or resumes it.
        when (intent) {
            is EventPlayIntent.FinishRecording -> recordFinish(intent.file)
            is EventPlayIntent.OnRecording -> onRecording(intent.time, intent.peak)
            EventPlayIntent.OnClickEraseConfirmed -> initRecordState()
            EventPlayIntent.OnClickRecord -> recordClick()
            EventPlayIntent.OnClickResetRecord -> setEffect { EventPlayEffect.ShowEraseRecordDialog }
            EventPlayIntent.OnClickSubmit -> submitRecording()
            EventPlayIntent.OnStopRecordPlaying -> setRecordPlayTimer(isPlaying = true)
            EventPlayIntent.PlayingRecord -> setRecordPlayTimer(isPlaying = false)
            EventPlayIntent.RecordPlayingResume -> setRecordPlayTimer(isPlaying = false)
            EventPlayIntent.ToggleContentSize -> toggleContentSize()
        }
    }

    private fun recordFinish(file: File) {
        (state.value as? EventPlayState.Success)?.apply {
            // Later reads of filePath, from playback, reset and submit, return this path.
            savedStateHandle[KEY_VOICE_FILE_PATH] = file.absolutePath
            setState { copy(voicePlayState = VoiceEventRecordingState.Done) }
        }
    }

    private fun onRecording(time: Float, peak: Double) {
        (state.value as? EventPlayState.Success)?.apply {
            setState {
                // passedTime keeps the recorded length in seconds, and startTimer uses it as the
                // playback limit.
                copy(passedTime = time, recordProgress = peak)
            }
        }
    }

    private fun refreshTitle(voiceEventOrigin: VoiceEventOrigin) {
        (state.value as? EventPlayState.Success)?.apply {
            setState {
                // The index shown is one past the participations so far, capped at the state's
                // maxAssign: total 2 with maxAssign 5 gives 3 of 5, and total 5 gives 6 capped to
                // 5.
                val assignCount: Int =
                    (voiceEventOrigin.userStats.participateInfo.total + 1).coerceAtMost(requirement.maxAssign)
                val maxAssignCount: Int = requirement.maxAssign
                copy(
                    currentIndex = assignCount,
                    totalIndex = maxAssignCount
                )
            }
        }
    }

    private fun toggleContentSize() {
        (state.value as? EventPlayState.Success)?.apply {
            // A missing key counts as false, so the first toggle stores true; isFontSize then
            // reads back the value just written.
            val isFontSizeUp = savedStateHandle.get<Boolean>(KEY_IS_FONT_SIZE_UP) == true
            savedStateHandle[KEY_IS_FONT_SIZE_UP] = !isFontSizeUp
            setState { copy(isFontSizeUp = isFontSize) }
        }
    }

    private fun recordClick() {
        (state.value as? EventPlayState.Success)?.apply {
            when (this.voicePlayState) {
                VoiceEventRecordingState.Idle -> startRecording()
                // While recording, the click only asks the view to stop; the Done state comes
                // later through FinishRecording.
                VoiceEventRecordingState.Recording -> setEffect { EventPlayEffect.OnRecordStop }
                VoiceEventRecordingState.Done -> setState { copy(voicePlayState = VoiceEventRecordingState.Done) }
                else -> {}
            }
        }
    }

    private fun startRecording() {
        (state.value as? EventPlayState.Success)?.apply {
            setEffect { EventPlayEffect.OnRecordStart(this.requirement) }
            setState { copy(voicePlayState = VoiceEventRecordingState.Recording) }
        }
    }

    private suspend fun initRecordState() {
        (state.value as? EventPlayState.Success)?.apply {
            // The timer job is cancelled and awaited before the fields reset, so a last tick
            // cannot overwrite the reset timer.
            cancelAndJoinLaunchLatestJob(KEY_EVENT_TIMER)
            setState {
                copy(
                    voicePlayState = VoiceEventRecordingState.Idle,
                    voiceSubmitResultState = VoiceErrorType.NONE,
                    passedTime = 0f,
                    recordProgress = 0.0,
                    timer = Const.DEFAULT_PLAY_TIME
                )
            }
            // Sends the IDLE status with the current path so playback returns to its start; the
            // stored path itself is kept.
            setEffect { EventPlayEffect.PlayRecording(filePath, RecordPlayingStatus.IDLE) }
        }
    }

    /**
     * Runs the same reset as the private overload, but first swaps in the origin returned by a
     * submit and recomputes the title index from it.
     */
    internal suspend fun initRecordState(voiceEventOrigin: VoiceEventOrigin) {
        (state.value as? EventPlayState.Success)?.apply {
            cancelAndJoinLaunchLatestJob(KEY_EVENT_TIMER)
            setState {
                copy(
                    voiceEventOrigin = voiceEventOrigin,
                    voicePlayState = VoiceEventRecordingState.Idle,
                    voiceSubmitResultState = VoiceErrorType.NONE,
                    passedTime = 0f,
                    recordProgress = 0.0,
                    timer = Const.DEFAULT_PLAY_TIME
                )
            }
            refreshTitle(voiceEventOrigin)
            setEffect { EventPlayEffect.PlayRecording(filePath, RecordPlayingStatus.IDLE) }
        }
    }

    private suspend fun setRecordPlayTimer(isPlaying: Boolean) {
        (state.value as? EventPlayState.Success)?.apply {
            if (isPlaying) {
                cancelAndJoinLaunchLatestJob(KEY_EVENT_TIMER)
            } else {
                // A timer that differs from the default means playback was paused mid-way, so the
                // text is parsed back to seconds to resume, for example "1.5" resumes at 1.5; this
                // path sends no PLAY effect.
                if (timer != Const.DEFAULT_PLAY_TIME) {
                    startTimer(timer.toFloat())
                } else {
                    setEffect { EventPlayEffect.PlayRecording(filePath, RecordPlayingStatus.PLAY) }
                    startTimer()
                }
            }
        }
    }

    private fun startTimer(prevTime: Float = 0f) {
        (state.value as? EventPlayState.Success)?.apply {
            // Formats with one decimal under US symbols, so the timer text always uses a dot and
            // can be parsed again with toFloat.
            val timeFormat = DecimalFormat().toUsFormat(pattern = TIME_PATTERN)
            val startTime = System.currentTimeMillis()
            launchLatest(KEY_EVENT_TIMER) {
                var passedTime: Float

                // Tick the playback timer until the recorded length is reached
                while (true) {
                    // Elapsed wall time since launch is added to the resume offset; with prevTime
                    // 0 both branches give the same value.
                    passedTime = if (prevTime == 0.0f) {
                        (System.currentTimeMillis() - startTime).toFloatSec()
                    } else {
                        prevTime + (System.currentTimeMillis() - startTime).toFloatSec()
                    }
                    // The limit is the recorded length captured when the timer started: resuming
                    // from 1.5 on a 3.2 s recording stops after about 1.7 s.
                    if (passedTime >= this@apply.passedTime) break
                    // The font-size flag is re-read on every tick so that timer updates don't undo
                    // a toggle made during playback.
                    setState { copy(isFontSizeUp = isFontSize, timer = timeFormat.format(passedTime)) }
                    delay(DELAY_AWAIT)
                }
                // Once the limit is reached the timer text returns to the default, so the next
                // play starts from zero with a PLAY effect.
                setState { copy(isFontSizeUp = isFontSize, timer = Const.DEFAULT_PLAY_TIME) }
            }
        }
    }

    private suspend fun submitRecording() {
        (state.value as? EventPlayState.Success)?.apply {
            // Playback timing stops before the upload so that no tick changes the state while the
            // request runs.
            setRecordPlayTimer(true)
            postVoiceEventRecordUseCase(
                PostVoiceEventRecordUseCase.Params(
                    eventId = voiceEventOrigin.eventInfo.eventId,
                    originId = voiceEventOrigin.originInfo.originId,
                    deviceInfo = deviceId,
                    filePath = filePath,
                )
            )
                .asResult()
                .onEach { result -> setLoadingEffect { result is ApiResult.Loading } }
                .collect { result ->
                    when (result) {
                        is ApiResult.Error -> setToastEffect {
                            // Falls back to the localized disconnect text when the exception
                            // carries no base message.
                            result.exception.asBaseExceptionOrNull()?.message
                                ?: LangSet["disconnect_interval"]
                        }
                        is ApiResult.Loading -> {}
                        is ApiResult.Success -> {
                            val newVoiceEventOrigin = result.data.toUiModel()
                            when {
                                // A server-side error keeps the screen on the current origin and
                                // exposes the error type to the UI, with the recording left in
                                // place.
                                newVoiceEventOrigin.errorType != VoiceErrorType.NONE.type -> {
                                    setState {
                                        copy(
                                            voiceEventOrigin = newVoiceEventOrigin,
                                            voiceSubmitResultState = VoiceErrorType.from(newVoiceEventOrigin.errorType)
                                        )
                                    }
                                }
                                // Any origin id other than -1 means a next origin to record, so
                                // the state resets to Idle with a refreshed index; -1 means none
                                // is left and the screen leaves for the event detail.
                                newVoiceEventOrigin.originInfo.originId != -1 -> initRecordState(newVoiceEventOrigin)
                                else -> setEffect { EventPlayEffect.NavigateToEventDetail }
                            }
                        }
                    }
                }
        }
    }

    companion object {
        private const val TIME_PATTERN = "0.0"
        /**
         * Tick interval of the playback timer in milliseconds.
         */
        private const val DELAY_AWAIT = 100L
        /**
         * Shared by launchLatest in startTimer and by every cancelAndJoinLaunchLatestJob call, so
         * all of them act on the same timer job.
         */
        private const val KEY_EVENT_TIMER = "event_timer"
        private const val KEY_ORIGIN = "origin"
        private const val KEY_REQUIREMENTS = "requirements"
        private const val KEY_VOICE_FILE_PATH = "voice_file_path"
        private const val KEY_IS_FONT_SIZE_UP = "is_font_size_up"
    }
}
