/*
 * Routes every event from the view model's event bus into AudioTranslationResultEventCollector.
 */
package com.torberex.presentation.translate.audio.result

internal suspend fun AudioTranslationResultViewModel.collectEvents() {
    eventBus.collect(
        AudioTranslationResultEventCollector(this)
    )
}
