/*
 * Defines the one-shot effects the event play screen emits: navigating to event detail, starting
 * and stopping a recording, playing a recorded file, and showing the erase-record dialog.
 */
package com.torberex.presentation.event.screen.eventplay

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.event.model.RecordPlayingStatus
import com.torberex.presentation.event.model.Requirement

sealed interface EventPlayEffect : ViewEffect {
    data object NavigateToEventDetail : EventPlayEffect

    @JvmInline
    value class OnRecordStart(val requirement: Requirement) : EventPlayEffect
    data object OnRecordStop : EventPlayEffect
    data class PlayRecording(val recordingFilePath: String, val playingStatus: RecordPlayingStatus) : EventPlayEffect
    data object ShowEraseRecordDialog : EventPlayEffect
}
