/*
 * Drives one transcription card in the arcade play flow by turning intents into state updates or
 * outgoing events. A Setup intent loads a TrVideo into a fresh state, and edits then change only
 * the typed transcript text. Skip, Submit and Report each send an ArcadeEvent tagged with the id
 * that the last Setup stored, so Setup is expected to come first.
 */
package com.torberex.presentation.arcade.play.video.tr

import com.torberex.presentation.arcade.model.TrVideo
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import transcript.TranscriptInputState

class TrVideoCardViewModel : ArcadePlayViewModel<TrVideoCardIntent, TrVideoCardState, TrVideoCardEffect>() {

    override fun initialState(): TrVideoCardState = TrVideoCardState()

    override suspend fun processIntent(intent: TrVideoCardIntent) {
        when (intent) {
            is TrVideoCardIntent.Setup -> setup(intent.video)
            TrVideoCardIntent.Skip -> skip()
            // Only the typed text is emptied, and the transcript's languageId from setup is kept.
            TrVideoCardIntent.ClearInput -> setState { copy(transcriptInput = transcriptInput.copy(input = "")) }
            TrVideoCardIntent.Submit -> submit()
            TrVideoCardIntent.Report -> report()
            is TrVideoCardIntent.InputChanged -> inputChanged(intent.input)
        }
    }

    /**
     * The whole state is replaced rather than copied, so any earlier input is dropped, and
     * skippable mirrors isPlayable.
     */
    private fun setup(video: TrVideo) {
        val state = TrVideoCardState(
            id = video.id,
            language = video.language,
            title = video.title,
            thumbnail = video.thumbnail,
            isPlayable = video.isPlayable,
            duration = video.duration,
            sourceInput = video.sourceInput,
            skippable = video.isPlayable,
            transcriptInput = TranscriptInputState(
                languageId = video.language.id
            )
        )
        setState { state }
    }

    /**
     * This is public, so it can be called directly as well as through InputChanged.
     */
    fun inputChanged(input: String) {
        setState {
            copy(transcriptInput = transcriptInput.copy(input = input))
        }
    }

    private suspend fun skip() {
        val event = ArcadeEvent.Skip(currentState.id)
        sendEvent { event }
    }

    private suspend fun submit() {
        // Reading currentState once keeps the id, source text and typed text in the event from the
        // same snapshot.
        val state = currentState
        val event = ArcadeEvent.SubmitText(state.id, state.sourceInput.input, state.transcriptInput.input)
        sendEvent { event }
    }

    private suspend fun report() {
        val event = ArcadeEvent.Report(currentState.id)
        sendEvent { event }
    }
}
