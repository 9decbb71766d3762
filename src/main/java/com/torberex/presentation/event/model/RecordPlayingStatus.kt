/*
 * Lists the two playback states a record can be in, PLAY and IDLE.
 */
package com.torberex.presentation.event.model

enum class RecordPlayingStatus {
    PLAY, IDLE
}
