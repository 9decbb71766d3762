/*
 * Turns a start-recording click into an OnClickStartRecording intent passed to the handler.
 */
package com.torberex.presentation.translate.audio

private class StartRecordingAction(
    private val action: (AudioTranslationIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        action(AudioTranslationIntent.OnClickStartRecording)
    }
}
