/*
 * Renders the body of the audio translation warning dialog, choosing the delete or the modify
 * content by the event's purpose. Each checkbox change is turned into an intent and passed to
 * action.
 */
package com.torberex.presentation.translate.audio.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.presentation.common.model.AudioTrWarningPurpose
import com.torberex.presentation.common.model.DialogEvent
import com.torberex.presentation.translate.audio.result.component.DeleteAudioContents
import com.torberex.presentation.translate.audio.result.component.ModifyAudioContents

internal class AudioTrWarningContent(
    private val type: DialogEvent,
    private val state: AudioTranslationResultState,
    private val action: (AudioTranslationResultIntent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Casts type to AUDIO_TR_WARNING, so this may only be built for that event. Any purpose
        // other than DeleteAudio takes the modify branch.
        when ((type as DialogEvent.AUDIO_TR_WARNING).purpose) {
            AudioTrWarningPurpose.DeleteAudio -> {
                // state must be Success in both branches, or the cast throws ClassCastException.
                DeleteAudioContents(
                    showDeleteWarningDialogNotAgainChecked = (state as AudioTranslationResultState.Success).showDeleteWarningDialogNotAgainChecked,
                    onCheckChanged = remember(action) { DeleteWarningNotAgainChangeAction(action) }
                )
            }

            else -> {
                ModifyAudioContents(
                    showModifyWarningDialogNotAgainChecked = (state as AudioTranslationResultState.Success).showModifyWarningDialogNotAgainChecked,
                    onCheckChanged = remember(action) { ModifyWarningNotAgainChangeAction(action) }
                )
            }
        }
    }
}
