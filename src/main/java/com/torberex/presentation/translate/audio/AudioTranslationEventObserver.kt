/*
 * Collects the view model's event bus with a new event collector, suspending while that collection
 * runs.
 */
package com.torberex.presentation.translate.audio

class AudioTranslationEventObserver(
    private val viewModel: AudioTranslationViewModel
) {
    suspend fun observe() {
        viewModel.eventBus.collect(
            AudioTranslationEventCollector(
                viewModel
            )
        )
    }
}
