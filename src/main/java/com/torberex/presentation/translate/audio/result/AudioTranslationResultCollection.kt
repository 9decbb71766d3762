/*
 * Feeds each audio translation result into the view model's init collector.
 */
package com.torberex.presentation.translate.audio.result

internal suspend fun AudioTranslationResultViewModel.collectAudioTranslationResult() {
    audioTranslationResult.collect(AudioTranslationResultInitCollector(this))
}
