/*
 * Models recording as a closed set of states, where only Recording carries data.
 */
package com.torberex.presentation.translate.model

/**
 * Being sealed, a when over it can cover all seven cases without an else branch.
 */
sealed interface RecordingState {
    data object Idle : RecordingState
    data class Recording(
        val currentVolume: Int = 0,
        val isAiTranslating: Boolean = false
    ) : RecordingState
    data object RecordingDone : RecordingState
    data object RecordingCancel : RecordingState
    data object Done : RecordingState
    data object Retry : RecordingState
    data object ResultIdle : RecordingState
}
