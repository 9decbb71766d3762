/*
 * Turns proofreading-card intents into state updates and outgoing arcade events. Loading a card
 * stores its id, target and point settings and keeps its content twice: as an editable draft and
 * as an untouched original. Draft edits and verdicts change only that state; submitting or
 * skipping reads the current state and emits an event. A verdict should follow loading, because an
 * Incorrect verdict restores the stored original.
 */
package com.torberex.presentation.arcade.play.text.proofread

import com.torberex.presentation.arcade.model.Proofread
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import qb.Evaluation
import rb.EvaluationState

class ProofreadCardViewModel : ArcadePlayViewModel<ProofreadIntent, ProofreadState, ProofreadEffect>() {
    override fun createInitialState() = ProofreadState()

    /**
     * Each intent maps to exactly one handler; only Submit and Skip send events.
     */
    override suspend fun processIntent(intent: ProofreadIntent) {
        when (intent) {
            is ProofreadIntent.LoadCard -> setup(intent.proofread)
            is ProofreadIntent.EvaluationChange -> evaluationChanged(intent.evaluation)
            is ProofreadIntent.SetDraft -> setState {
                copy(evaluationState = evaluationState.copy(draft = intent.draft))
            }

            ProofreadIntent.Submit -> submit()
            ProofreadIntent.Skip -> skip()
        }
    }

    /**
     * Draft and original start equal, so a later Incorrect verdict can put back the unedited text.
     */
    fun setup(card: Proofread) = setState {
        copy(
            id = card.id,
            target = card.target,
            qcPoint = card.qcPoint,
            evaluationState = EvaluationState(
                draft = card.content,
                original = card.content,
            ),
        )
    }

    fun evaluationChanged(evaluation: Evaluation) = setState {

        // Points come from the card's own settings, e.g. Partial sets point to partialPoint, while
        // Incorrect always sets -1.
        val updatedPoints = when (evaluation) {
            Evaluation.Correct -> qcPoint.correctPoint
            Evaluation.Partial -> qcPoint.partialPoint
            Evaluation.Incorrect -> -1
        }


        copy(
            evaluationState = when (evaluation) {
                Evaluation.Correct -> evaluationState.copy(
                    evaluation = evaluation,
                )

                Evaluation.Partial -> evaluationState.copy(
                    evaluation = evaluation,
                )

                // An incorrect verdict discards the edited text and restores the original.
                Evaluation.Incorrect -> {
                    evaluationState.copy(
                        draft = evaluationState.original,
                        evaluation = evaluation,
                    )
                }
            },
            qcPoint = qcPoint.copy(point = updatedPoints)
        )

    }

    /**
     * Only the current id goes out; the draft and points are not sent.
     */
    suspend fun skip() = stateFlow.value.let { state ->
        val event = ArcadeEvent.Skip(taskId = state.id)
        sendEvent { event }
    }

    /**
     * Sends whatever the latest SetDraft and EvaluationChange left in state at call time.
     */
    suspend fun submit() = stateFlow.value.let { state ->
        val event = ArcadeEvent.SubmitQc(
            state.id,
            state.qcPoint.point,
            state.evaluationState.draft,
            state.evaluationState.evaluation.value,
        )
        sendEvent { event }
    }
}
