/*
 * Runs one dictation video card in the arcade by sending each intent to a handler. The handler
 * either rewrites the card state or emits an ArcadeEvent through sendEvent. Setup should come
 * first, because Skip, Submit and Report read the video id, sentence and typed text from the
 * current state. Before Setup they get the defaults of DicVideoCardState.
 */
package com.torberex.presentation.arcade.play.video.dic

import com.torberex.presentation.arcade.model.DicVideo
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import textinput.TranscriptInputState

class DicVideoCardViewModel :
    ArcadePlayViewModel<DicVideoCardIntent, DicVideoCardState, DicVideoCardEffect>() {
    override fun createInitialState() = DicVideoCardState()

    private fun inputChanged(input: String) {
        setState {
            copy(
                sourceInput = sourceInput
                    .copy(input = input)
            )
        }
    }

    override suspend fun processIntent(intent: DicVideoCardIntent) {
        when (intent) {
            is DicVideoCardIntent.Setup -> setup(intent.video)
            is DicVideoCardIntent.InputChanged -> inputChanged(intent.input)
            DicVideoCardIntent.Skip -> skip()
            DicVideoCardIntent.Submit -> submit()
            DicVideoCardIntent.Report -> report()
            // Only the typed input is emptied, so the hint that Setup took from the sentence
            // stays.
            DicVideoCardIntent.ClearInput -> {
                setState {
                    copy(sourceInput = sourceInput.copy(input = ""))
                }
            }
        }
    }

    private fun setup(video: DicVideo) {
        // The state is built up front and then replaces the current one as a whole.
        val state = DicVideoCardState(
            videoId = video.id,
            sentence = video.sentence,
            videoSource = video.url,
            hasAnswer = video.hasAnswer,
            thumbnailUrl = video.thumbnail,
            title = video.title,
            sourceInput = TranscriptInputState(
                hint = video.sentence.text
            )
        )
        // Replacing the whole state also drops any earlier typed input, since sourceInput is
        // rebuilt with just the hint.
        setState { state }
    }

    private suspend fun skip() {
        // Only the id of the video from the last Setup goes with the event.
        val event = ArcadeEvent.Skip(state.value.videoId)
        sendEvent {
            event
        }
    }

    private suspend fun submit() {
        with(state.value) {
            // The query is the sentence content rather than its text, and the answer reads the
            // input state's text property, not the input field that InputChanged writes.
            val event = ArcadeEvent.SubmitText(
                quizId = videoId,
                query = sentence.content,
                answer = sourceInput.text
            )
            sendEvent {
                event
            }
        }
    }

    private suspend fun report() {
        val event = ArcadeEvent.Report(state.value.videoId)
        sendEvent {
            event
        }
    }

}
