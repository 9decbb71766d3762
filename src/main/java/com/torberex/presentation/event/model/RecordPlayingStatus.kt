package com.torberex.presentation.event.model

/**
 * Playback state of a recording, with only two values and no paused state.
 */
internal enum class RecordPlayingStatus {
    PLAY, IDLE
}
