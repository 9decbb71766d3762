/*
 * Reacts to events from the event bus by equality check. Only the translate LanguageChanged event
 * does anything: it tells the view model to refresh its language pair.
 */
package com.torberex.presentation.translate.audio

import com.torberex.presentation.common.eventbus.Event
import kotlinx.coroutines.flow.FlowCollector

class AudioTranslationEventCollector(
    private val viewModel: AudioTranslationViewModel
) : FlowCollector<Event> {

    override suspend fun emit(value: Event) {
        if (value == Event.Translate.LanguageChanged) {
            viewModel.processUpdateLanguagePair()
        }
    }

}
