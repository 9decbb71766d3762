/*
 * Runs one voice recording screen: it shows a script to read, records it, plays it back and
 * submits it, while the view model decides what is shown. Clicks become EventPlayIntent values
 * sent through setIntent, and Success states come back through processState to redraw the header,
 * content and controller. One-off EventPlayEffect values drive the injected VoiceRecorder, the
 * record player, the erase dialog and the exit. Leaving through back press or the toolbar
 * publishes EventPlayed on the event bus, while a finished flow publishes EventDone before popping
 * back.
 */
package com.torberex.presentation.event.screen.eventplay

import com.torberex.core.mvi.MVIFragment
import android.graphics.Typeface
import android.media.AudioFormat
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.enums.VoiceErrorType
import com.torberex.presentation.common.Const
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.getActivityTextDirection
import com.torberex.presentation.common.ext.getColorByResource
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.ext.toUsFormat
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.recorder.RecordSpec
import com.torberex.presentation.common.recorder.VoiceRecorder
import com.torberex.presentation.event.R
import com.torberex.presentation.event.databinding.FragmentEventPlayBinding
import com.torberex.presentation.event.model.RecordPlayingStatus
import com.torberex.presentation.event.model.Requirement
import com.torberex.presentation.event.model.VoiceEventRecordingState
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat
import javax.inject.Inject
import com.torberex.design.resource.R as DesignResourceR
import com.torberex.design.system.R as DesignSystemR

/**
 * Hilt-injected fragment built on MVIFragment through the generated Hilt_EventPlayFragment base,
 * tied to the event-play binding, intent, state and effect types.
 */
@AndroidEntryPoint(MVIFragment::class)
internal class EventPlayFragment :
    Hilt_EventPlayFragment<FragmentEventPlayBinding, EventPlayIntent, EventPlayState, EventPlayEffect>(
        FragmentEventPlayBinding::inflate
    ) {

    /**
     * Tells listeners outside this screen whether the user left early (EventPlayed) or finished
     * (EventDone).
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * One recorder instance is started in onRecordingStart and stopped by OnRecordStop or by its
     * own finish callback.
     */
    @Inject
    lateinit var voiceRecorder: VoiceRecorder

    override val viewModel: EventPlayViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If microphone permission is refused, the screen closes without publishing any event.
        voiceRecorder.setPermissionDeniedCallback {
            navPopBack()
        }
        // System back publishes the same EventPlayed event as the toolbar arrow, so both exits
        // look the same to listeners.
        bindBackPressCallback {
            eventBus.publishEvent(Event.VoiceEvent.EventPlayed)
            navPopBack()
        }
    }

    override fun initView() {
        initLangSet()
        initListener()
    }

    private fun initLangSet() = binding.run {
        layoutHeader.tvTitle.setText(LangSet["event_record"])
        layoutHeader.tvReRecordLabel.setText(LangSet["event_re_record"])
        layoutController.btnRerecord.setText(LangSet["rec_again"])
        layoutController.btnSubmit.setText(LangSet["submit_2"])
    }

    private fun initListener() = with(binding) {
        toolbar.setNavigationOnClickListener {
            eventBus.publishEvent(Event.VoiceEvent.EventPlayed)
            navPopBack()
        }
        toolbar.setOnMenuItemClickListener {
            // Both font items send the same toggle; which one is visible comes from isFontSizeUp
            // in reduceVoiceEventContent.
            when (it.itemId) {
                R.id.menu_font_size_up,
                R.id.menu_font_size_down -> {
                    setIntent(EventPlayIntent.ToggleContentSize)
                    true
                }
                else -> false
            }
        }
        layoutController.run {
            btnRecord.setOnClickListener { setIntent(EventPlayIntent.OnClickRecord) }
            btnRerecord.setOnClickListener { setIntent(EventPlayIntent.OnClickResetRecord) }
            // Playback controls only send intents; the actual play or clear happens later in
            // setRecordPlayer when the view model answers with a PlayRecording effect.
            recordPlayer.setListener(
                onStartClicked = { setIntent(EventPlayIntent.PlayingRecord) },
                onStopClicked = { setIntent(EventPlayIntent.OnStopRecordPlaying) },
                onResumeClicked = { setIntent(EventPlayIntent.RecordPlayingResume) }
            )
            btnSubmit.setOnClickListener {
                EventLogger.log("click_arcade_voice_rec_submit")
                setIntent(EventPlayIntent.OnClickSubmit)
            }
        }
    }

    override fun processState(state: EventPlayState) {
        // Only Success is rendered; any other state leaves the views as they were.
        when (state) {
            is EventPlayState.Success -> {
                reduceVoiceEventHeader(state)
                reduceVoiceEventContent(state.voiceEventOrigin.originInfo.content, state.isFontSizeUp)
                reduceVoiceEventController(state)
            }
            else -> {}
        }
    }

    private fun reduceVoiceEventHeader(state: EventPlayState.Success): Unit = with(binding) {
        // Shows progress through the set as "current / total", for example "3 / 10".
        tvRecordCount.text = "${state.currentIndex} / ${state.totalIndex}"
        layoutHeader.run {
            tvPoint.text = state.voiceEventOrigin.originInfo.points.toPoint()
            tvSrcLanguage.text = state.voiceEventOrigin.languageInfo.origin
            tvReRecordLabel.isVisible = state.voiceEventOrigin.originInfo.hasToRerecord
        }
    }

    private fun reduceVoiceEventContent(contentText: String, isFontSizeUp: Boolean) = with(binding) {
        tvContent.run {
            text = contentText
            // Two fixed sizes match the two menu items, 16 when enlarged and 14 otherwise.
            textSize = if (isFontSizeUp) 16f else 14f
            textDirection = getActivityTextDirection()
        }
        toolbar.menu.run {
            findItem(R.id.menu_font_size_up)?.isVisible = !isFontSizeUp
            findItem(R.id.menu_font_size_down)?.isVisible = isFontSizeUp
        }
        // Asks the activity to rebuild its options menu after the item visibility changed.
        requireActivity().invalidateOptionsMenu()
    }

    private fun reduceVoiceEventController(state: EventPlayState.Success) = with(binding.layoutController) {
        // The dot view gets a single-element list, so it shows only the latest recording progress
        // value.
        voiceDot.peaks =
            listOf(state.recordProgress)

        when (state.voicePlayState) {
            // While idle or recording, the timer text shows elapsed time against the limit from
            // the requirement.
            VoiceEventRecordingState.Recording, VoiceEventRecordingState.Idle -> {
                val passedTime = DecimalFormat().toUsFormat(Const.RECORD_TIMER_FORMAT).format(state.passedTime)
                reduceRecordingTime(passedTime, state.requirement.recordBasis.limitMs)
            }
            VoiceEventRecordingState.Done -> {
                recordPlayer.setTimerText(state.timer, state.passedTime.toDouble())
                // Playback progress is a percentage of the recording length, for example timer 2.5
                // with passedTime 10.0 gives 25.
                recordPlayer.setProgress((state.timer.toDouble() * 100 / state.passedTime).toInt())
            }
            else -> {}
        }
        // Exactly one of the two control groups is visible: the recording group until Done, the
        // playback group after it.
        grpRecording.isVisible = state.voicePlayState != VoiceEventRecordingState.Done
        grpRecordDone.isVisible = state.voicePlayState == VoiceEventRecordingState.Done
        // Any result other than NONE shows the error box and, below, disables submit, so a failed
        // check blocks submission until the next state clears it.
        layoutError.isVisible = state.voiceSubmitResultState != VoiceErrorType.NONE
        tvErrorTitle.setText(
            when (state.voiceSubmitResultState) {
                VoiceErrorType.PEAK_MAX -> LangSet["event_error_so_loud"]
                VoiceErrorType.PEAK_MIN -> LangSet["event_error_so_quiet"]
                else -> LangSet["event_error_cant_recognize"]
            }
        )
        tvErrorDescription.setText(
            when (state.voiceSubmitResultState) {
                VoiceErrorType.PEAK_MAX -> LangSet["event_error_plz_quiet"]
                VoiceErrorType.PEAK_MIN -> LangSet["event_error_plz_loud"]
                // SNR and RMS failures share one description; unlisted error types fall back to a
                // generic ask to record again.
                VoiceErrorType.SNR, VoiceErrorType.RMS -> LangSet["event_error_snr"]
                VoiceErrorType.SPACE_BEGIN -> LangSet["event_error_front_space"]
                VoiceErrorType.SPACE_END -> LangSet["event_error_back_space"]
                else -> LangSet["event_error_plz_rec_again"]
            }
        )
        btnRecord.setImageResource(
            when (state.voicePlayState) {
                // Only Idle shows the record icon; every other state, including Recording, shows
                // the stop icon.
                VoiceEventRecordingState.Idle -> DesignResourceR.drawable.ic_player_record
                else -> DesignResourceR.drawable.ic_player_stop_system_blue
            }
        )
        btnSubmit.isEnabled = state.voiceSubmitResultState == VoiceErrorType.NONE
    }

    private fun reduceRecordingTime(passedTime: String, maxTime: Int) = with(binding) {
        val builder = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD)
        val passedTimeOpeningTagIndex = builder.length
        // The elapsed part is appended first so the limit part starts at builder.length, which is
        // captured just below.
        builder.append(passedTime)
        val color = ForegroundColorSpan(requireContext().getColorByResource(DesignSystemR.color.system_gray1))
        val requireTimeOpeningTagIndex = builder.length
        // Seconds of the limit with one decimal, so 10000 ms shows " / 10.0"; the gray span
        // covers just this part.
        builder.append(" / ${DecimalFormat().toUsFormat(Const.RECORD_TIMER_FORMAT).format(maxTime / 1000f)}")
        builder.setSpan(
            color,
            requireTimeOpeningTagIndex,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The bold span runs from index 0 to the end, so both the elapsed time and the gray limit
        // are bold, for example all of "3.2 / 10.0".
        builder.setSpan(
            boldSpan,
            passedTimeOpeningTagIndex,
            builder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        layoutController.tvTimer.text = SpannedString(builder)
        // Direction is set explicitly from the layout so the "elapsed / limit" order flips with
        // RTL layouts.
        layoutController.tvTimer.textDirection =
            if (isLayoutRtl()) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
    }

    override fun processEffect(effect: EventPlayEffect) {
        when (effect) {
            is EventPlayEffect.OnRecordStart -> {
                onRecordingStart(effect.requirement)
            }
            is EventPlayEffect.PlayRecording -> {
                setRecordPlayer(
                    filePath = effect.recordingFilePath,
                    status = effect.playingStatus
                )
            }
            EventPlayEffect.OnRecordStop -> {
                voiceRecorder.stop()
            }
            // The dialog cannot be dismissed by tapping outside; only confirm sends an intent, and
            // cancel just closes it.
            EventPlayEffect.ShowEraseRecordDialog -> {
                val spec = build {
                    message =
                        LangSet["event_re_record_alert"]
                    positiveText =
                        LangSet["confirm"]
                    positiveClicked = DialogButtonClickListener {
                        setIntent(EventPlayIntent.OnClickEraseConfirmed)
                    }
                    negativeText =
                        LangSet["cancel"]
                    cancelable = false
                }
                showAlert(spec)
            }
            // A finished flow reports EventDone instead of EventPlayed, then leaves the screen.
            EventPlayEffect.NavigateToEventDetail -> {
                eventBus.publishEvent(Event.VoiceEvent.EventDone)
                navPopBack()
            }
        }
    }

    private fun onRecordingStart(requirement: Requirement) {
        // Channel config stays mono to match the single channel; encoding follows the requested bit depth
        val audioSpec = RecordSpec(
            1,
            requirement.recordMeta.samplingRate,
            AudioFormat.CHANNEL_IN_MONO,
            if (requirement.recordMeta.bitDepth == Const.BIT_DEPTH_16) {
                AudioFormat.ENCODING_PCM_16BIT
            } else {
                AudioFormat.ENCODING_PCM_8BIT
            }
        )
        // Recording time is capped by the recorder at limitMs, and the same limit scales the dot
        // view through minPeak and maxPeak once recording starts.
        voiceRecorder.start(
            spec = audioSpec,
            recordTime = requirement.recordBasis.limitMs.toLong(),
            onStart = {
                binding.layoutController.voiceDot.minPeak = requirement.recordBasis.minPeak
                binding.layoutController.voiceDot.maxPeak = requirement.recordBasis.maxPeak
            },
            onRecording = { duration, peak ->
                setIntent(
                    EventPlayIntent.OnRecording(
                        time = (duration / 1000f).coerceAtMost(requirement.recordBasis.limitMs / 1000f),
                        peak = peak
                    )
                )
            },
            onFinish = { file, _, _ ->
                setIntent(EventPlayIntent.FinishRecording(file))
                voiceRecorder.stop()
            },
            onError = {
            }
        )
    }

    /**
     * Only IDLE and PLAY act on the player; other statuses change nothing here, and the path is
     * used only for PLAY.
     */
    private fun setRecordPlayer(filePath: String, status: RecordPlayingStatus) {
        when (status) {
            RecordPlayingStatus.IDLE -> {
                binding.layoutController.recordPlayer.clearMediaPlayer()
            }
            RecordPlayingStatus.PLAY -> {
                binding.layoutController.recordPlayer.play(filePath)
            }
            else -> {}
        }
    }
}
