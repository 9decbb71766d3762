/*
 * Produces the effect that shows the expired dialog.
 */
package com.torberex.presentation.translate.audio.result

private val showExpiredDialogEffect: () -> AudioTranslationResultEffect = {
    AudioTranslationResultEffect.ShowExpiredDialog
}
