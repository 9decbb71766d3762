/*
 * Turns the video card's user intents into state changes and arcade events. A Setup intent
 * replaces the whole state with one built from the TrVideo card. Typing and cancel rewrite only
 * the footer's input text. Skip, report and submit read the current state and send an ArcadeEvent
 * tagged with its cardId, so Setup has to run before them for the event to carry the card's id
 * rather than the initial state's.
 */
package com.torberex.presentation.arcade.screen.play.video.tr

import com.torberex.presentation.arcade.model.TrVideo
import com.torberex.presentation.arcade.model.footer.TextSubmitFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

internal class TrVideoCardViewModel : ArcadeCardViewModel<TrVideoCardIntent, TrVideoCardState, TrVideoCardEffect>() {

    override fun createInitialState() = TrVideoCardState()

    override suspend fun processIntent(intent: TrVideoCardIntent) {
        when (intent) {
            is TrVideoCardIntent.Setup -> setup(intent.card)
            TrVideoCardIntent.SkipClicked -> skip()
            // Cancel empties only the typed text; the rest of the footer, such as the source
            // language name, is kept.
            TrVideoCardIntent.CancelClicked -> setState { copy(footer = footer.copy(inputText = "")) }
            TrVideoCardIntent.SubmitClicked -> submit()
            TrVideoCardIntent.ReportClicked -> report()
            is TrVideoCardIntent.UserInputChanged -> inputChanged(intent.input)
        }
    }

    private fun setup(card: TrVideo) {
        // Arguments are positional, so their order has to match the TrVideoCardState constructor;
        // the footer's language name comes from the card language's dstName.
        val initialState = TrVideoCardState(
            card.cardId,
            card.cardLanguage,
            card.pointInfo,
            card.contentText,
            card.canReport,
            card.timeStamp,
            card.videoId,
            card.canReport,
            TextSubmitFooter(
                srcLanguageName = card.cardLanguage.dstName
            )
        )
        // The state is replaced outright, so a second Setup drops any text typed for the previous
        // card.
        setState { initialState }
    }

    private suspend fun report() {
        val arcade = state.value
        setArcadeEvent { ArcadeEvent.Report(arcade.cardId) }
    }

    private suspend fun skip() {
        val arcade = state.value
        setArcadeEvent { ArcadeEvent.Skip(arcade.cardId) }
    }

    private suspend fun submit() {
        val arcade = state.value
        // Points come from the header set at setup, and the submission is the footer text exactly
        // as typed, even when empty.
        setArcadeEvent {
            ArcadeEvent.SubmitText(
                cardId = arcade.cardId,
                points = arcade.header.point,
                submission = arcade.footer.inputText
            )
        }
    }

    private fun inputChanged(input: String) {
        setState { copy(footer = footer.copy(inputText = input)) }
    }

}
