/*
 * Runs one voice-recording screen as an intent-driven state machine: intents from the UI are
 * routed in processIntent to handlers that copy a Loaded state and emit one-shot effects. SetUp
 * must arrive first, because every other handler runs only while the state is Loaded. A take moves
 * from Idle to Recording via recordClick, then to Stopped with a file path in recordFinish.
 * PostCurrentRecord uploads that file and either ends the flow, shows an error or resets for the
 * next origin. Playback progress comes from a coroutine job named "event_timer" that startTimer
 * launches and the stop and reset paths cancel.
 */
package com.torberex.presentation.event.play

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.VoiceErrorType
import com.torberex.domain.model.event.Requirements
import com.torberex.domain.model.event.VoiceEventOrigin
import com.torberex.domain.usecase.event.PostVoiceEventRecordUseCase
import com.torberex.presentation.common.ext.millisToSeconds
import com.torberex.presentation.event.model.RecordPlayingStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import result.Result
import record.RecordState
import java.io.File
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.delay

@HiltViewModel
class EventPlayViewModel @Inject constructor(
    private val postVoiceEventRecordUseCase: PostVoiceEventRecordUseCase
) : MVIViewModel<EventPlayIntent, EventPlayState, EventPlayEffect>() {
    override fun getInitialState(): EventPlayState.Initial = EventPlayState.Initial.Default

    override suspend fun processIntent(intent: EventPlayIntent) {
        when (intent) {
            is EventPlayIntent.RecordingProgress -> onRecording(intent.time, intent.peak)
            is EventPlayIntent.SetUp -> setUp(intent.deviceId, intent.eventOrigin, intent.requirements)
            is EventPlayIntent.RecordFinish -> recordFinish(intent.file)
            EventPlayIntent.RecordClick -> recordClick()
            EventPlayIntent.InitRecord -> initRecordState()
            EventPlayIntent.PostCurrentRecord -> postCurrentRecord()
            EventPlayIntent.Reset -> setEffect { EventPlayEffect.Reset }
            // StopPlay and StopRecording take the same path and only cancel the timer, leaving
            // recordState as it is.
            EventPlayIntent.StartPlay -> setRecordPlayTimer(true)
            EventPlayIntent.StopPlay -> setRecordPlayTimer(false)
            EventPlayIntent.StopRecording -> setRecordPlayTimer(false)
            EventPlayIntent.ToggleContentSize -> toggleContentSize()
        }
    }

    private fun toggleContentSize() {
        currentStateIf<EventPlayState.Loaded> {
            setState { copy(isBiggerFont = !isBiggerFont) }
            setEffect { EventPlayEffect.FontSize(!isBiggerFont) }
        }
    }

    private fun startRecording() {
        currentStateIf<EventPlayState.Loaded> {
            setEffect { EventPlayEffect.RecordingStarted(requirements) }
            setState { copy(recordState = RecordState.Recording) }
        }
    }

    /**
     * With an origin, this moves the screen to that next origin and recomputes the counters;
     * without one, it clears the current take and keeps the origin.
     */
    private suspend fun initRecordState(origin: VoiceEventOrigin? = null) {
        currentStateIf<EventPlayState.Loaded> {
            // The timer job is cancelled first so that a running playback loop cannot overwrite
            // the timer after it is reset to "0.0".
            cancelJob("event_timer")
            setState {
                copy(
                    isLoading = false,
                    filePath = "",
                    retryCount = 0,
                    peak = 0.0,
                    time = 0.0f,
                    recordState = RecordState.Idle,
                    eventOrigin = origin ?: eventOrigin,
                    timer = "0.0",
                    errorType = VoiceErrorType.NONE
                )
            }
            if (origin != null) refreshTitle(origin)
            setEffect { EventPlayEffect.RecordPlaying(filePath, RecordPlayingStatus.IDLE) }
        }
    }

    private fun refreshTitle(origin: VoiceEventOrigin) {
        currentStateIf<EventPlayState.Loaded> {
            // A rerecord origin takes both counters from rerecordInfo, using 1 and 0 when they are
            // null. Otherwise count is the next participation, so 2 earlier participations with
            // minAssign 5 give count 3 and total 5.
            if (origin.originInfo.hasToRerecord) {
                setState {
                    copy(
                        count = origin.userStats.rerecordInfo.rerecorded ?: 1,
                        total = origin.userStats.rerecordInfo.totalRerecord ?: 0,
                    )
                }
            } else {
                setState {
                    copy(
                        count = origin.userStats.participateInfo.total + 1,
                        total = requirements.minAssign,
                    )
                }
            }
        }
    }

    private fun recordClick() {
        currentStateIf<EventPlayState.Loaded> {
            // Idle starts a take and Recording emits RecordClicked. Any other state is set to
            // Stopped.
            when (recordState) {
                RecordState.Idle -> startRecording()
                RecordState.Recording -> setEffect { EventPlayEffect.RecordClicked }
                else -> setState { copy(recordState = RecordState.Stopped) }
            }
        }
    }

    private fun recordFinish(file: File) {
        currentStateIf<EventPlayState.Loaded> {
            setState { copy(filePath = file.absolutePath, recordState = RecordState.Stopped) }
        }
    }

    private suspend fun postCurrentRecord() {
        currentStateIf<EventPlayState.Loaded> {
            postEventRecord(filePath)
        }
    }

    private suspend fun postEventRecord(filePath: String) {
        currentStateIf<EventPlayState.Loaded> {
            setState { copy(isLoading = true) }
            val result = postVoiceEventRecordUseCase(
                PostVoiceEventRecordUseCase.Params(eventId, requirementId, deviceId, filePath)
            )
            when (result) {
                is Result.Success -> {
                    val data = result.data
                    // A response carrying an error keeps the current take, stores the returned
                    // origin and its error type, and clears the loading flag.
                    if (data.errorType != VoiceErrorType.NONE) {
                        setState { copy(isLoading = false, eventOrigin = data, errorType = data.errorType) }
                    }

                    else if (data.originInfo.originId == -1) setEffect { EventPlayEffect.Finish }
                    else initRecordState(data)
                }
                is Result.Failure -> {
                    // The failure is rethrown out of processIntent, so the state is not updated on
                    // this path.
                    throw result.exception
                }
            }
        }
    }

    private suspend fun setRecordPlayTimer(isPlaying: Boolean) {
        currentStateIf<EventPlayState.Loaded> {
            when {
                !isPlaying -> {
                    // Playback or recording stopped: stop the timer
                    cancelJob("event_timer")
                }
                // A non-zero timer means playback was paused, so counting resumes from the shown
                // value, for example "3.4" gives startTimer(3.4f), and no new PLAY effect is sent.
                timer != "0.0" -> {
                    startTimer(timer.toFloat())
                }
                else -> {
                    setEffect {
                        EventPlayEffect.RecordPlaying(filePath,
                            RecordPlayingStatus.PLAY)
                    }
                    startTimer()
                }
            }
        }
    }

    private fun setUp(deviceId: String, origin: VoiceEventOrigin, requirements: Requirements) {
        // Any earlier state is replaced by a fresh Loaded one. refreshTitle runs afterwards
        // because it only acts on Loaded and reads its requirements.
        setState {
            EventPlayState.Loaded(
                deviceId = deviceId, eventOrigin = origin, requirements = requirements
            )
        }
        refreshTitle(origin)
    }

    private fun onRecording(time: Float, peak: Double) {
        currentStateIf<EventPlayState.Loaded> {
            setState { copy(peak = peak, time = time) }
        }
    }

    private fun startTimer(prevTime: Float = 0f) {
        currentStateIf<EventPlayState.Loaded> {
            val df = DecimalFormat("0.0")
            val time = System.currentTimeMillis()

            timer("event_timer") {
                // The limit is read once from maxTime when the job starts.
                val endTime = maxTime
                while (true) {
                    // Elapsed wall-clock time is added to the resume point: if millisToSeconds
                    // gives 1.5 for the elapsed time, a resume from 3.4 shows 4.9.
                    val currentTime = if(prevTime == 0f) (System.currentTimeMillis() - time).millisToSeconds()
                                    else prevTime + (System.currentTimeMillis() - time).millisToSeconds()
                    // At the limit the display goes back to "0.0" and the loop ends, so the next
                    // StartPlay takes the branch that starts from zero.
                    if (currentTime >= endTime) {
                        setState { copy(timer = "0.0") }
                        return@timer
                    } else {
                        setState { copy(timer = df.format(currentTime)) }
                        // The 100 ms pause matches the single decimal of the "0.0" format, about
                        // ten updates per second.
                        delay(100L)
                    }
                }
            }
        }
    }
}
