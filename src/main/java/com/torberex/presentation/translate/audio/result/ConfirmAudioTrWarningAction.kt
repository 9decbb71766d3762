/*
 * Callback that sends the confirm intent for the warning dialog, carrying the purpose of the event
 * it holds.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.model.DialogEvent

internal class ConfirmAudioTrWarningAction(private val action: (AudioTranslationResultIntent) -> Unit, private val type: DialogEvent) : () -> Unit {
    override fun invoke() {
        // type must be AUDIO_TR_WARNING or this cast throws.
        action(AudioTranslationResultIntent.OnClickAudioTrWarningConfirm((type as DialogEvent.AUDIO_TR_WARNING).purpose))
    }
}
