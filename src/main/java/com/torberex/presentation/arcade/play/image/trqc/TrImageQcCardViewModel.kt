/*
 * A view model for one image quality-check card. processIntent routes each intent to a handler
 * that does one of three things: rewrites the ArcadeState, emits an effect to open the image, or
 * sends a submit, skip or report event keyed by the task id. Setup must come before the other
 * intents, because they read taskId, qcPoint and evaluationCard from the state it builds.
 */
package com.torberex.presentation.arcade.play.image.trqc

import card.EvaluationCard
import com.torberex.presentation.arcade.model.TrImageQC
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import evaluation.QcEvaluation
import score.QcScore

class TrImageQcCardViewModel: ArcadePlayViewModel<ArcadeIntent, ArcadeState, ArcadeEffect>() {

    override fun initialState(): ArcadeState {
        return ArcadeState()
    }

    /**
     * Builds a fresh ArcadeState from the card, so any earlier rating, total or comment is dropped
     * rather than merged.
     */
    private fun setUp(qcCard: TrImageQC) {
        val state = ArcadeState(
            taskId = qcCard.taskId,
            word = qcCard.word,
            qcPoint = qcCard.qcPoint,
            imageUrl = qcCard.imageUrl,
            transcribers = qcCard.transcribers,
            contributors = qcCard.contributors,
            qcScore = QcScore(qcCard.scoreRanges),
            evaluationCard = EvaluationCard(qcCard.scoreRanges, qcCard.scoreRanges)
        )
        setState { state }
    }

    private fun evaluationChanged(evaluation: QcEvaluation) {
        val currentState = uiState.value
        setState {
            // Picks the point for the chosen rating from qcPoint. NotRated stores -1 instead of a
            // point from the card.
            val correct = when (evaluation) {
                QcEvaluation.Correct -> qcPoint.correct
                QcEvaluation.Incorrect -> qcPoint.incorrect
                QcEvaluation.Fair -> qcPoint.fair
                QcEvaluation.NotRated -> -1
            }
            // Inside this block, evaluationCard still means the current state's card, because the
            // local val below is declared later. Correct and Incorrect clear the score, while Fair
            // and NotRated rebuild it from the card's current total.
            val qcScore = if (evaluation == QcEvaluation.Correct || evaluation == QcEvaluation.Incorrect)
                QcScore.empty()
            else
                QcScore(evaluationCard.total)
            // Every branch only changes the rating. The NotRated branch copies total back
            // unchanged.
            val evaluationCard = when (evaluation) {
                QcEvaluation.Correct, QcEvaluation.Incorrect -> evaluationCard.copy(
                    evaluation = evaluation
                )
                QcEvaluation.Fair -> evaluationCard.copy(evaluation = evaluation)
                QcEvaluation.NotRated -> evaluationCard.copy(
                    total = evaluationCard.total,
                    evaluation = evaluation
                )
            }
            copy(
                qcPoint = qcPoint.copy(point = correct),
                qcScore = qcScore,
                evaluationCard = evaluationCard
            )
        }
    }

    private fun onImageClicked() {
        val currentState = uiState.value
        setEffect {
            ArcadeEffect.OpenImage(currentState.imageUrl)
        }
    }

    /**
     * The event uses whatever point, comment and score are in the state at this moment.
     */
    private suspend fun submit() {
        val currentState = uiState.value
        sendEvent {
            ArcadeEvent.SubmitQc(
                taskId = currentState.taskId,
                qcPoint = currentState.qcPoint.point,
                comment = currentState.evaluationCard.comment,
                score = currentState.evaluationCard.score.value
            )
        }
    }

    private suspend fun skip() {
        val currentState = uiState.value
        sendEvent {
            ArcadeEvent.Skip(currentState.taskId)
        }
    }

    private suspend fun report() {
        val currentState = uiState.value
        sendEvent {
            ArcadeEvent.Report(currentState.taskId)
        }
    }

    override suspend fun processIntent(intent: ArcadeIntent) {
        when(intent) {
            is ArcadeIntent.Setup -> setUp(intent.card)
            is ArcadeIntent.RatedChanged -> setState {
                // Only the card's total is updated here. qcScore is rebuilt from it only on a
                // later Fair or NotRated EvaluationChanged.
                copy(evaluationCard = evaluationCard.copy(total = intent.total))
            }
            is ArcadeIntent.EvaluationChanged -> evaluationChanged(intent.evaluation)
            ArcadeIntent.Submit -> submit()
            ArcadeIntent.Skip -> skip()
            ArcadeIntent.Report -> report()
            ArcadeIntent.ImageClicked -> onImageClicked()
        }
    }
}
