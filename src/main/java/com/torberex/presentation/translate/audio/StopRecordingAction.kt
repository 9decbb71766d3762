/*
 * Turns a stop-recording click into an OnClickStopRecording intent passed to the handler.
 */
package com.torberex.presentation.translate.audio

private class StopRecordingAction(
    private val action: (AudioTranslationIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        action(AudioTranslationIntent.OnClickStopRecording)
    }
}
