/*
 * Handles the intents of an image transcription card: it updates the card state, sends arcade
 * events and emits one view effect. Load fills the state from a TrImage. Text intents edit only
 * the transcript text. Report, Skip and Submit send events tagged with the id in the current
 * state, so before Load they carry the default state's id.
 */
package com.torberex.presentation.arcade.play.image.tr

import com.torberex.presentation.arcade.model.TrImage
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import input.TranscriptInputState

class TrImageCardViewModel :
    ArcadePlayViewModel<TrImageCardIntent, TrImageCardState, TrImageCardEffect>() {

    override fun initialState(): TrImageCardState = TrImageCardState()

    override suspend fun processIntent(intent: TrImageCardIntent) {
        when (intent) {
            is TrImageCardIntent.Load -> setUp(intent.image)

            TrImageCardIntent.Report -> report()

            TrImageCardIntent.Skip -> skip()

            TrImageCardIntent.Submit -> submit()

            TrImageCardIntent.ImageClicked -> onImageClicked()

            TrImageCardIntent.ClearText -> {
                // Only the typed text is cleared; other transcript fields, such as original set by
                // Load, are kept.
                setState { copy(transcript = transcript.copy(text = "")) }
            }

            is TrImageCardIntent.TextChanged -> {
                setState {
                    copy(transcript = transcript.copy(text = intent.text))
                }
            }
        }
    }

    private suspend fun report() {
        // The state is read once, before the event is built.
        with(currentState) {
            sendEvent { ArcadeEvent.Report(id) }
        }
    }

    private fun setUp(image: TrImage) {
        // Each Load replaces the whole transcript, so text typed for an earlier image is dropped;
        // unlisted fields such as selection keep their values.
        setState {
            copy(
                id = image.id,
                imageUrl = image.imageUrl,
                thumbnailUrl = image.thumbnail,
                title = image.title,
                isLoaded = image.isLoaded,
                description = image.description,
                transcript = TranscriptInputState(
                    original = image.imageUrl.value
                )
            )
        }
    }

    private suspend fun skip() {
        with(currentState) {
            sendEvent { ArcadeEvent.Skip(id) }
        }
    }

    private suspend fun submit() {
        with(currentState) {
            sendEvent {
                // The language id comes from selection, which no intent here changes.
                ArcadeEvent.SubmitText(
                    id = id,
                    languageId = selection.value,
                    transcript = transcript.text
                )
            }
        }
    }

    private fun onImageClicked() {
        with(currentState) {
            // Only an effect goes out here; the state is not touched.
            sendEffect { TrImageCardEffect.ShowImage(imageUrl) }
        }
    }
}
