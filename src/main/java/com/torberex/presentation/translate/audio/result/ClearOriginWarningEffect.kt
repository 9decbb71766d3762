/*
 * Produces the effect that asks the screen for the warning dialog about clearing the origin text.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.presentation.common.model.AudioTrWarningPurpose

private val clearOriginWarningEffect: () -> AudioTranslationResultEffect = {
    AudioTranslationResultEffect.ShowWarningDialog(AudioTrWarningPurpose.ClearOrigin)
}
