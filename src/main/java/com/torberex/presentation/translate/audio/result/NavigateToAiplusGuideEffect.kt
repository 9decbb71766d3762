/*
 * Produces the effect that opens the AI+ guide.
 */
package com.torberex.presentation.translate.audio.result

private val navigateToAiplusGuideEffect: () -> AudioTranslationResultEffect = {
    AudioTranslationResultEffect.NavigateToAiplusGuide
}
