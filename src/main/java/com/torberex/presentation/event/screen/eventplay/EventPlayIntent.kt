/*
 * Declares the intents an event play screen can emit: submit, record, reset, finish recording with
 * a file, playback control, live recording updates, erase confirmation and a content size toggle.
 */
package com.torberex.presentation.event.screen.eventplay

import com.torberex.core.mvi.ViewIntent
import java.io.File

sealed interface EventPlayIntent : ViewIntent {
    data object OnClickSubmit : EventPlayIntent
    data object OnClickRecord : EventPlayIntent
    data object OnClickResetRecord : EventPlayIntent
    @JvmInline
    value class FinishRecording(val file: File) : EventPlayIntent
    data object PlayingRecord : EventPlayIntent
    data object OnStopRecordPlaying : EventPlayIntent
    data object RecordPlayingResume : EventPlayIntent
    data class OnRecording(val time: Float, val peak: Double) : EventPlayIntent
    data object OnClickEraseConfirmed : EventPlayIntent
    data object ToggleContentSize : EventPlayIntent
}
