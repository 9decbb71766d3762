/*
 * Turns user intents for one text card into state updates and outgoing events. Setup replaces the
 * whole state from a text model, typing and clearing change only the input text, and submit, skip
 * and report read the current state to build events. Setup should run before the others, since
 * they read its id and source.
 */
package com.torberex.presentation.arcade.play.text.tr

import com.torberex.presentation.arcade.model.TrText
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import textinput.TranscriptInputState

internal class TrTextCardViewModel : ArcadePlayViewModel<TrTextIntent, TrTextState, TrTextEffect>() {
    override fun createInitialState(): TrTextState = TrTextState()

    override suspend fun handleIntent(intent: TrTextIntent) {
        when (intent) {
            is TrTextIntent.SetupIntent -> {
                setState {
                    // Builds a new state rather than copying, so any text typed for an earlier
                    // card is dropped.
                    TrTextState(
                        id = intent.text.id,
                        source = intent.text.source,
                        sourceLang = intent.text.sourceLanguage,
                        targetLang = intent.text.targetLanguage,
                        isFlagged = intent.text.isFlagged,
                        input = TranscriptInputState(
                            sourceText = intent.text.source.content
                        )
                    )
                }
            }
            is TrTextIntent.InputTextIntent -> {
                setState {
                    // Nested copy keeps the input's sourceText and replaces only the typed text.
                    copy(input = input.copy(text = intent.text))
                }
            }
            TrTextIntent.SubmitIntent -> {
                // The event captures the state at the time the intent is handled
                val event = ArcadeEvent.SubmitText(
                    id = state.value.id,
                    sourceId = state.value.source.id,
                    target = state.value.input.text
                )
                // Before any setup, the event carries the defaults of TrTextState.
                sendEvent { event }
            }
            TrTextIntent.ClearTextIntent -> {
                setState {
                    // Keeps the input's sourceText.
                    copy(input = input.copy(text = ""))
                }
            }
            TrTextIntent.SkipIntent -> {
                // Skip and report carry only the card id, with no typed text.
                val event = ArcadeEvent.Skip(id = state.value.id)
                sendEvent { event }
            }
            TrTextIntent.ReportIntent -> {
                val event = ArcadeEvent.Report(id = state.value.id)
                sendEvent { event }
            }
        }
    }
}
