/*
 * Runs one image card in an arcade round. SetUp loads a DicImage into new state, the text intents
 * edit the transcript input, and Report, Skip and Submit pass the card id to the arcade through
 * sendArcadeEvent. An image click sends a local event with the image URL. Report, Skip and Submit
 * read whatever state SetUp last set.
 */
package com.torberex.presentation.arcade.play.image.dic

import com.torberex.presentation.arcade.model.DicImage
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import com.torberex.presentation.common.langset.LangSet
import transcript.TranscriptInputState

class DicImageCardViewModel : ArcadePlayViewModel<DicImageCardIntent, DicImageCardState, DicImageCardEvent>() {
    override fun createInitialState(): DicImageCardState {
        return DicImageCardState()
    }

    override suspend fun processIntent(intent: DicImageCardIntent) {
        when (intent) {
            is DicImageCardIntent.SetUp -> setUp(intent.image)
            DicImageCardIntent.ImageClick -> onImageClicked()
            // Only the typed text is reset; the label and hint stay as SetUp set them.
            DicImageCardIntent.ClearText -> setState { copy(transcriptInput = transcriptInput.copy(text = "")) }
            DicImageCardIntent.Report -> report()
            DicImageCardIntent.Skip -> skip()
            DicImageCardIntent.Submit -> submit()
            is DicImageCardIntent.TextChanged -> setState { copy(transcriptInput = transcriptInput.copy(text = intent.text)) }
        }
    }

    private fun onImageClicked() {
        // The URL is read before the event lambda is built, so the event carries the URL the state
        // held at the click.
        val state = state.value
        sendEvent { DicImageCardEvent.ImageClicked(state.imageUrl) }
    }

    private fun setUp(image: DicImage) {
        // Replaces the whole state rather than copying it, so text typed on an earlier card is
        // dropped.
        val newState = DicImageCardState(
            id = image.id,
            word = image.word,
            imageUrl = image.imageUrl,
            category = image.category,
            isSubmitted = image.isSubmitted,
            answer = image.answer,
            transcriptInput = TranscriptInputState(
                label = LangSet["image_tscrip_inputbox"],
                hint = image.word.text
            )
        )
        setState { newState }
    }

    private suspend fun report() {
        val state = state.value
        sendArcadeEvent { ArcadeEvent.Report(state.id) }
    }

    private suspend fun skip() {
        val state = state.value
        sendArcadeEvent { ArcadeEvent.Skip(state.id) }
    }

    private suspend fun submit() {
        val state = state.value
        // Sends the expected answer with the typed text; this view model does no comparison
        // itself.
        sendArcadeEvent { ArcadeEvent.SubmitText(state.id, state.answer.text, state.transcriptInput.text) }
    }
}
