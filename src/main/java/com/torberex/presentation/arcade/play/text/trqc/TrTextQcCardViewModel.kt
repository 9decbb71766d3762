/*
 * Holds the state of one translation quality-check card and turns user intents into state updates
 * or outgoing arcade events. A card intent rebuilds the whole state from the task, so it should
 * come before the other intents. Choosing an evaluation updates the points, the card and the score
 * in one state change. Report, skip and submit each read the current state once and send a single
 * event with its task id.
 */
package com.torberex.presentation.arcade.play.text.trqc

import com.torberex.presentation.arcade.model.QcPoint
import com.torberex.presentation.arcade.model.TrTextQC
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import qcscore.QcScore
import qcevaluation.QcEvaluation
import qccard.EvaluationCard

class TrTextQcCardViewModel : ArcadePlayViewModel<TrTextQcIntent, TrTextQcState, TrTextQcEffect>() {

    override fun createInitialState() = TrTextQcState()

    /**
     * Works out three values from the current state and the new evaluation, then writes them in
     * one copy, so points, card and score never disagree. For example, if pointForCorrect is 10,
     * choosing Correct stores 10 in correctPoints.
     */
    fun evaluationChanged(evaluation: QcEvaluation) {
        setState {
            val correctPoint = when (evaluation) {
                QcEvaluation.Correct -> qcPoint.pointForCorrect
                QcEvaluation.Incorrect -> qcPoint.pointForIncorrect
                QcEvaluation.Fair -> qcPoint.pointForFair
                // NotRated has no point field of its own and stores -1.
                QcEvaluation.NotRated -> -1
            }

            val newCard = when (evaluation) {
                QcEvaluation.Correct -> card.copy(
                    evaluation = evaluation
                )
                QcEvaluation.Incorrect -> card.copy(
                    evaluation = evaluation
                )
                QcEvaluation.Fair -> card.copy(
                    evaluation = evaluation
                )
                // Not rated: the edited text goes back to the original
                QcEvaluation.NotRated -> card.copy(
                    text = card.originText,
                    evaluation = evaluation
                )
            }

            val newScore = when (evaluation) {
                QcEvaluation.Correct -> QcScore.empty()
                QcEvaluation.Incorrect -> QcScore.empty()
                // Fair and NotRated rebuild the score from targetText, the task's original
                // translation, not from the edited card text; Correct and Incorrect clear it.
                QcEvaluation.NotRated, QcEvaluation.Fair -> QcScore(targetText)
            }

            copy(
                qcScore = newScore,
                qcPoint = qcPoint.copy(
                    correctPoints = correctPoint
                ),
                card = newCard,
            )
        }
    }

    override suspend fun processIntent(intent: TrTextQcIntent) {
        when (intent) {
            is TrTextQcIntent.SetCardIntent -> {
                setupCard(intent.card)
            }
            TrTextQcIntent.ReportIntent -> report()
            TrTextQcIntent.SubmitIntent -> submit()
            TrTextQcIntent.SkipIntent -> skip()
            is TrTextQcIntent.TextChangedIntent -> {
                // Only the card text changes; evaluation, points and score stay as they were.
                setState {
                    copy(
                        card = card.copy(
                            text = intent.text
                        )
                    )
                }
            }
            is TrTextQcIntent.EvaluationChanged -> {
                evaluationChanged(intent.evaluation)
            }
        }
    }

    private suspend fun report() {
        val value = state.value
        val event = ArcadeEvent.Report(
            taskId = value.taskId
        )
        sendEvent { event }
    }

    /**
     * Builds a fresh state instead of copying the old one, so nothing from a previous card carries
     * over. Text and originText both start as the target text, which lets NotRated restore it
     * later.
     */
    private fun setupCard(card: TrTextQC) {
        setState {
            TrTextQcState(
                taskId = card.taskId,
                langInfo = card.languageInfo,
                qcPoint = QcPoint(
                    card.qcPoint.basePoint,
                    card.qcPoint.fairPoint,
                    card.qcPoint.incorrectPoint,
                    card.qcPoint.correctPoint,
                    card.qcPoint.maxPoint
                ),
                sourceText = card.sourceText,
                targetText = card.targetText,
                qcScore = QcScore(card.targetText),
                working = card.working,
                card = EvaluationCard(
                    text = card.targetText,
                    originText = card.targetText,
                )
            )
        }
    }

    private suspend fun skip() {
        val value = state.value
        val event = ArcadeEvent.Skip(
            taskId = value.taskId
        )
        sendEvent { event }
    }

    /**
     * Reads the state at the moment of submitting, so the text sent is the latest edit and the
     * evaluation goes out as its manager value.
     */
    private suspend fun submit() {
        val value = state.value
        val event = ArcadeEvent.SubmitQc(
            taskId = value.taskId,
            exerciseId = value.qcScore.score,
            text = value.card.text,
            evaluation = value.card.evaluation.manager,
        )
        sendEvent { event }
    }
}
