/*
 * Turns card intents into state updates or arcade events for one video card. Setup replaces the
 * whole state from a DicVideo; typing and cancel change only the footer's input text. Report, skip
 * and submit read the current state and emit ArcadeEvent values through setArcadeEvent. Setup
 * should be processed first, because the other intents otherwise work with the default card id of
 * -1.
 */
package com.torberex.presentation.arcade.screen.play.video.dic

import com.torberex.presentation.arcade.model.DicVideo
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

class DicVideoCardViewModel : ArcadeCardViewModel<DicVideoCardIntent, DicVideoCardState, DicVideoCardEffect>() {

    override fun createInitialState() = DicVideoCardState()

    override suspend fun processIntent(intent: DicVideoCardIntent) {
        when (intent) {
            is DicVideoCardIntent.Setup -> setup(intent.card)
            DicVideoCardIntent.SkipClicked -> skip()
            // Cancel clears only the typed answer and keeps the footer's source language name.
            DicVideoCardIntent.CancelClicked -> setState {
                copy(
                    footer = footer.copy(
                        inputText = ""
                    )
                )
            }

            DicVideoCardIntent.SubmitClicked -> submit()
            DicVideoCardIntent.ReportClicked -> report()
            is DicVideoCardIntent.UserInputChanged -> {
                inputChanged(intent.input)
            }
        }
    }

    private fun setup(card: DicVideo) {
        // Builds a fresh state rather than copying, so footer text from a previous card is dropped
        // and the footer starts with only the source language name.
        val newState = DicVideoCardState(
            cardId = card.cardId,
            cardLanguage = card.cardLanguage,
            pointInfo = card.pointInfo,
            canReport = card.canReport,
            timeStamp = card.timeStamp,
            videoId = card.videoId,
            footer = TextSubmitFooter(
                srcLanguageName = card.cardLanguage.srcName
            ),
        )
        setState { newState }
    }

    private suspend fun report() {
        val cardId = state.value.cardId
        setArcadeEvent { ArcadeEvent.Report(cardId = cardId) }
    }

    private suspend fun skip() {
        val cardId = state.value.cardId
        setArcadeEvent { ArcadeEvent.Skip(cardId) }
    }

    private suspend fun submit() {
        // Captured before the lambda, so the event uses the state as it was at the click.
        val currentState = state.value
        setArcadeEvent {
            ArcadeEvent.SubmitText(
                currentState.cardId,
                currentState.header.point,
                currentState.footer.inputText
            )
        }
    }

    private fun inputChanged(input: String) {
        setState {
            copy(
                footer = this.footer.copy(
                    inputText = input
                )
            )
        }
    }

}
