/*
 * Lists the user actions the speaking play screen can send as argument-free singleton intents. The
 * sealed interface lets a `when` over SpeakingPlayIntent be checked for exhaustiveness.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import com.torberex.core.mvi.ViewIntent

sealed interface SpeakingPlayIntent : ViewIntent {
    data object OnClickStartRecording : SpeakingPlayIntent
    data object OnClickStopRecording : SpeakingPlayIntent
    data object OnCancelRecording : SpeakingPlayIntent
    data object OnClickSubmitRecord : SpeakingPlayIntent
    data object OnResetRecording : SpeakingPlayIntent
    data object OnClickRerecord : SpeakingPlayIntent
    data object OnClickRefresh : SpeakingPlayIntent
    data object OnMediaPlayerMute : SpeakingPlayIntent
}
