/*
 * Runs one video QC card in the arcade play flow: handleIntent either rewrites the card's state or
 * turns that state into an ArcadeEvent for the host. Setup has to come first, because it builds
 * the state that later intents edit and that skip, submit and report read the id, info and
 * evaluation from. Rating and text edits only change local state, and the edited comment leaves
 * the card only through submit.
 */
package com.torberex.presentation.arcade.play.video.dicqc

import com.torberex.presentation.arcade.model.DicVideoQC
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import qccard.EvaluationCard
import qcevaluation.QcEvaluation
import qcscore.QcScore

class DicVideoQcCardViewModel : ArcadePlayViewModel<DicVideoQcIntent, DicVideoQcState, DicVideoQcEffect>() {

    override fun createInitialState(): DicVideoQcState = DicVideoQcState()

    override suspend fun handleIntent(intent: DicVideoQcIntent) {
        when (intent) {
            is DicVideoQcIntent.Setup -> setup(intent.card)
            DicVideoQcIntent.Skip -> skip()
            DicVideoQcIntent.Submit -> submit()
            DicVideoQcIntent.Report -> report()
            is DicVideoQcIntent.EvaluationChanged -> evaluationChanged(intent.evaluation)
            is DicVideoQcIntent.InputChanged -> inputChanged(intent.input)
        }
    }

    /**
     * Both comment and originalComment start from cardText, which keeps the unedited text for
     * later recovery; qcScore is also seeded from cardText.
     */
    private fun setup(qc: DicVideoQC) {
        val state = DicVideoQcState(
            id = qc.id,
            info = qc.languageInfo,
            point = qc.point,
            topic = qc.title,
            cardText = qc.cardText,
            isSubmitted = qc.isSubmitted,
            comment = qc.comment,
            memo = qc.memo,
            evaluation = EvaluationCard(
                comment = qc.cardText,
                originalComment = qc.cardText
            ),
            qcScore = QcScore(
                comment = qc.cardText
            )
        )
        // Replaces the whole state, so any earlier rating or edits are discarded.
        setState { state }
    }

    /**
     * Changes only evaluation.comment, leaving originalComment untouched so the edits can be
     * undone.
     */
    private fun inputChanged(input: String) {
        setState {
            copy(evaluation = evaluation.copy(comment = input))
        }
    }

    private fun evaluationChanged(evaluation: QcEvaluation) {
        setState {
            // The point score comes from the point table for the chosen rating, and NotRated
            // stores -1: choosing Fair and then NotRated leaves score at -1.
            val newPoint = when (evaluation) {
                QcEvaluation.Correct -> point.correct
                QcEvaluation.Fair -> point.fair
                QcEvaluation.Incorrect -> point.incorrect
                QcEvaluation.NotRated -> -1
            }

            val newEvaluation = when (evaluation) {
                // Clearing the rating restores the original text
                QcEvaluation.NotRated -> this.evaluation.copy(comment = this.evaluation.originalComment, evaluation = evaluation)
                else -> this.evaluation.copy(evaluation = evaluation)
            }

            // Correct and Incorrect empty the score detail, while Fair and NotRated rebuild it
            // from cardText and drop the previous qcScore.
            val qcScore = when (evaluation) {
                QcEvaluation.Correct -> QcScore.empty()
                QcEvaluation.Incorrect -> QcScore.empty()
                else -> QcScore(cardText)
            }

            copy(
                point = point.copy(score = newPoint),
                evaluation = newEvaluation,
                qcScore = qcScore
            )
        }
    }

    private suspend fun skip() {
        val event = ArcadeEvent.Skip(uiState.value.id)
        sendEvent { event }
    }

    /**
     * The text sent is the evaluation comment, which holds the user's edits. The score comes from
     * the rating itself, not from point.score.
     */
    private suspend fun submit() {
        val state = uiState.value
        val event = ArcadeEvent.SubmitQc(
            deckId = state.id,
            infoId = state.info.id,
            text = state.evaluation.comment,
            score = state.evaluation.evaluation.score
        )
        sendEvent { event }
    }

    private suspend fun report() {
        val event = ArcadeEvent.Report(uiState.value.id)
        sendEvent { event }
    }
}
