/*
 * Turns text-card intents into state updates or arcade events. Setup rebuilds the state from a
 * card, while input changes and cancel edit only the footer's input text. Skip, report and submit
 * each send one event tagged with the current card id. Setup should come first, since before it
 * the id is still the default -1.
 */
package com.torberex.presentation.arcade.screen.play.text.tr

import com.torberex.presentation.arcade.model.TrText
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

class TrTextCardViewModel : ArcadeCardViewModel<TrTextCardIntent, TrTextCardState, TrTextCardEffect>() {

    override fun createInitialState(): TrTextCardState {
        return TrTextCardState()
    }

    override suspend fun processIntent(intent: TrTextCardIntent) {
        when (intent) {
            is TrTextCardIntent.Setup -> {
                setup(intent.card)
            }
            TrTextCardIntent.SkipClicked -> skip()
            TrTextCardIntent.SubmitClicked -> submit()
            TrTextCardIntent.CancelClicked -> {
                // Copying the footer keeps its other fields, such as the language name set during
                // setup.
                setState { copy(footer = footer.copy(inputText = "")) }
            }
            TrTextCardIntent.ReportClicked -> report()
            is TrTextCardIntent.UserInputChanged -> {
                setState { copy(footer = footer.copy(inputText = intent.input)) }
            }
        }
    }

    private fun setup(card: TrText) {
        setState {
            // Builds a fresh state instead of copying, so input from an earlier card is dropped;
            // the footer gets the card's dstName as its srcLanguageName.
            TrTextCardState(
                cardId = card.cardId,
                cardLanguage = card.cardLanguage,
                pointInfo = card.pointInfo,
                content = card.contentText,
                visibleReportButton = card.canReport,
                footer = TextSubmitFooter(
                    srcLanguageName = card.cardLanguage.dstName
                )
            )
        }
    }

    // Events are built from the state at call time, not when the event is consumed.
    private suspend fun report() {
        val event = ArcadeEvent.Report(state.value.cardId)
        setArcadeEvent { event }
    }

    private suspend fun skip() {
        val event = ArcadeEvent.Skip(state.value.cardId)
        setArcadeEvent { event }
    }

    private suspend fun submit() {
        val event = with(state.value) {
            // Sends whatever the footer holds at this moment, which is empty after a cancel.
            ArcadeEvent.SubmitText(cardId, header.point, footer.inputText)
        }
        setArcadeEvent { event }
    }
}
