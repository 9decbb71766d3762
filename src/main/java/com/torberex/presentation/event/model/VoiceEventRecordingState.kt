/*
 * Enumerates the three voice-event recording states, with ordinals running Idle, Recording, Done.
 */
package com.torberex.presentation.event.model

enum class VoiceEventRecordingState {
    Idle,
    Recording,
    Done,
}
