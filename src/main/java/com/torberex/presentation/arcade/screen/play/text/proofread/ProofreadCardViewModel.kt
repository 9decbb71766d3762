/*
 * Drives one proofread card: intents arrive through processIntent, edits replace the state with
 * modified copies, and skip or submit turn the current state into an arcade event. Setup has to
 * come first, since it fills in the card id, points and footer texts from the card; until then the
 * state holds only defaults. The footer's input and evaluation, edited in between, are what submit
 * reports.
 */
package com.torberex.presentation.arcade.screen.play.text.proofread

import com.torberex.presentation.arcade.model.Proofread
import com.torberex.presentation.arcade.model.UNDEFINED_POINT
import com.torberex.presentation.arcade.model.evaluation.ProofreadEvaluation
import com.torberex.presentation.arcade.model.footer.ProofreadEvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

class ProofreadCardViewModel: ArcadeCardViewModel<ProofreadCardIntent, ProofreadCardState, ProofreadCardEffect>() {

    override fun createInitialState(): ProofreadCardState {
        return ProofreadCardState()
    }

    override suspend fun processIntent(intent: ProofreadCardIntent) {
        when (intent) {
            is ProofreadCardIntent.Setup -> setup(intent.card)
            ProofreadCardIntent.SkipClicked -> skip()
            ProofreadCardIntent.SubmitClicked -> submit()
            is ProofreadCardIntent.UserInputChanged -> {
                // Only the input text changes; the evaluation is kept, so editing after a choice
                // leaves that choice in place.
                setState {
                    copy(
                        footer = footer.copy(
                            inputText = intent.userInput
                        )
                    )
                }
            }
            is ProofreadCardIntent.EvaluationChanged ->
                evaluationChanged(intent.evaluation)
        }
    }

    private fun evaluationChanged(evaluation: ProofreadEvaluation) {
        // The point and the footer are both derived from the same evaluation in one copy, so they
        // cannot disagree. For example, Okay sets the point to goodPoint and marks the footer
        // Okay, while None sets the point to UNDEFINED_POINT.
        setState {
            copy(
                pointInfo = pointInfo.copy(
                    point = when(evaluation) {
                        ProofreadEvaluation.Okay -> pointInfo.goodPoint
                        ProofreadEvaluation.NeedProofread -> pointInfo.badPoint
                        ProofreadEvaluation.None -> UNDEFINED_POINT
                    }
                ),
                footer = when(evaluation) {
                    ProofreadEvaluation.Okay -> footer.copy(
                        evaluation = ProofreadEvaluation.Okay
                    )
                    ProofreadEvaluation.NeedProofread -> footer.copy(
                        evaluation = ProofreadEvaluation.NeedProofread
                    )
                    // Clearing the evaluation restores the original text as input
                    ProofreadEvaluation.None -> footer.copy(
                        inputText = footer.targetText,
                        evaluation = ProofreadEvaluation.None
                    )
                }
            )
        }
    }

    private suspend fun skip() {
        // A skip carries only the card id; any input text and evaluation are left out.
        val event = ArcadeEvent.Skip(cardId = state.value.cardId)
        setArcadeEvent {
            event
        }
    }

    private suspend fun submit() {
        // The state is read once, so every field of the event comes from the same snapshot.
        val value = state.value
        // The result code comes from the footer's evaluation, so a card that was never judged
        // sends the code of None.
        val event = ArcadeEvent.SubmitQc(
            cardId = value.cardId,
            points = value.header.point,
            submission = value.footer.inputText,
            qcResultCode = value.footer.evaluation.code
        )
        setArcadeEvent {
            event
        }
    }

    /**
     * Input and target both start as the card's submission text; the target keeps that original so
     * that clearing the evaluation can restore it.
     */
    private fun setup(card: Proofread) {
        setState {
            copy(
                cardId = card.cardId,
                cardLanguage = card.cardLanguage,
                pointInfo = card.pointInfo,
                footer = ProofreadEvaluationFooter(
                    inputText = card.submissionText,
                    targetText = card.submissionText
                )
            )
        }
    }

}
