/*
 * Runs one image card on the arcade play screen. SetUp copies a TrImage into state, and the text
 * intents edit only the footer's inputText. Report, skip and submit read the current state and
 * send arcade events, while an image click sends a viewer effect. The other actions read cardId,
 * pointInfo and image from state that SetUp fills.
 */
package com.torberex.presentation.arcade.screen.play.image.tr

import com.torberex.presentation.arcade.model.TrImage
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

class TrImageCardViewModel : ArcadeCardViewModel<TrImageCardIntent, TrImageCardState, TrImageCardEffect>() {

    override fun createInitialState(): TrImageCardState {
        return TrImageCardState()
    }

    override suspend fun processIntent(intent: TrImageCardIntent) {
        when (intent) {
            is TrImageCardIntent.SetUp -> setUp(intent.card)
            // Cancel clears the typed text by replacing only inputText, so the footer's other
            // fields are kept.
            TrImageCardIntent.CancelClicked -> setState { copy(footer = footer.copy(inputText = "")) }
            is TrImageCardIntent.InputChanged -> setState {
                copy(footer = footer.copy(inputText = intent.text))
            }
            TrImageCardIntent.ImageClicked -> onImageClicked()
            TrImageCardIntent.ReportClicked -> report()
            TrImageCardIntent.SkipClicked -> skip()
            TrImageCardIntent.SubmitClicked -> submit()
        }
    }

    private fun setUp(card: TrImage) {
        // The footer's srcLanguageName is taken from the card language's dstName.
        val footer = TextSubmitFooter(
            srcLanguageName = card.cardLanguage.dstName
        )
        setState {
            // Builds a new state instead of copying, so text typed on an earlier card does not
            // carry over.
            TrImageCardState(
                cardId = card.cardId,
                cardLanguage = card.cardLanguage,
                pointInfo = card.pointInfo,
                content = card.contentText,
                visibleReportBtn = card.canReport,
                image = card.image,
                footer = footer
            )
        }
    }

    private suspend fun report() {
        // Reads state once, so the event carries the cardId current when the intent is handled.
        val currentState = state.value
        setArcadeEvent { ArcadeEvent.Report(currentState.cardId) }
    }

    private suspend fun skip() {
        val currentState = state.value
        setArcadeEvent { ArcadeEvent.Skip(currentState.cardId) }
    }

    private suspend fun submit() {
        val currentState = state.value
        setArcadeEvent {
            // Sends inputText as it stands, even when empty, with the points taken from
            // pointInfo.point.
            ArcadeEvent.SubmitText(
                cardId = currentState.cardId,
                points = currentState.pointInfo.point,
                submission = currentState.footer.inputText
            )
        }
    }

    private fun onImageClicked() {
        val currentState = state.value
        setEffect {
            TrImageCardEffect.NavigateToImageViewer(image = currentState.image)
        }
    }

}
