/*
 * Drives a single video QC card in an arcade play screen as an intent-to-state reducer. A Load
 * intent rebuilds the whole state from a card. Evaluation and input changes replace parts of that
 * state through setState copies. Skip, Submit and Report only read the current state with
 * withState and emit one ArcadeEvent each. Until Load runs, every handler works on the defaults
 * from createState.
 */
package com.torberex.presentation.arcade.play.video.trqc

import com.torberex.presentation.arcade.model.TrVideoQC
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import qcscore.QcScore
import qcevaluation.QcEvaluation
import evaluationcard.EvaluationCard

class TrVideoQcCardViewModel :
    ArcadePlayViewModel<TrVideoQcIntent, TrVideoQcState, TrVideoQcEffect>() {

    override fun createState(): TrVideoQcState = TrVideoQcState()

    override suspend fun handleIntent(intent: TrVideoQcIntent) {
        // Load replaces the state, the two change intents edit it, and Skip, Submit and Report
        // leave it untouched and only send events.
        when (intent) {
            is TrVideoQcIntent.Load -> setup(intent.card)
            TrVideoQcIntent.Skip -> skip()
            TrVideoQcIntent.Submit -> submit()
            TrVideoQcIntent.Report -> report()

            is TrVideoQcIntent.EvaluationChanged -> evaluationChanged(intent.evaluation)
            is TrVideoQcIntent.InputChanged -> inputChanged(intent.input)
        }
    }

    /**
     * Builds a new state rather than copying the old one, so nothing from a previously loaded card
     * carries over.
     */
    private fun setup(card: TrVideoQC) = setState {
        TrVideoQcState(
            arcadeId = card.m(),
            taskId = card.n(),
            qcPoint = card.p(),
            thId = card.o(),
            mediaUrl = card.q(),
            originText = card.l(),
            targetLang = card.r(),
            evaluationCard = EvaluationCard(
                expected = card.q(),
                input = card.q()
            ),
            score = QcScore(point = card.q()),
        )
    }

    /**
     * Sends the card's current input and evaluation code, so the latest InputChanged and
     * EvaluationChanged before Submit decide what is sent.
     */
    private suspend fun submit() {
        withState {
            sendEvent {
                ArcadeEvent.SubmitQc(
                    arcadeId = arcadeId,
                    taskId = task.id,
                    input = evaluationCard.input,
                    evaluationCode = evaluationCard.evaluation.code
                )
            }
        }
    }

    private suspend fun skip() {
        withState {
            sendEvent {
                ArcadeEvent.Skip(arcadeId = arcadeId)
            }
        }
    }

    private suspend fun report() {
        withState {
            sendEvent {
                ArcadeEvent.Report(arcadeId = arcadeId)
            }
        }
    }

    /**
     * Each evaluation picks its point value from qcPoint, while NotRated uses -1. For example,
     * Fair stores qcPoint.fair() back through qcPoint.copy.
     */
    private fun evaluationChanged(evaluation: QcEvaluation) = setState {
        val point = when (evaluation) {
            QcEvaluation.Correct -> qcPoint.correct()
            QcEvaluation.Incorrect -> qcPoint.incorrect()
            QcEvaluation.Fair -> qcPoint.fair()
            QcEvaluation.NotRated -> -1
        }

        // Only NotRated changes the input. The other three evaluations keep whatever text the user
        // typed.
        val evaluationCard = when (evaluation) {
            QcEvaluation.Correct -> evaluationCard.copy(evaluation = QcEvaluation.Correct)
            QcEvaluation.Incorrect -> evaluationCard.copy(evaluation = QcEvaluation.Incorrect)
            QcEvaluation.Fair -> evaluationCard.copy(evaluation = QcEvaluation.Fair)
            // Not rated: the input falls back to the expected text
            QcEvaluation.NotRated -> evaluationCard.copy(
                input = evaluationCard.expected,
                evaluation = QcEvaluation.NotRated
            )
        }
        val score = when (evaluation) {
            QcEvaluation.Correct,
            QcEvaluation.Incorrect -> QcScore.zero()

            QcEvaluation.NotRated,
            QcEvaluation.Fair -> QcScore(point = mediaUrl)
        }
        // The point, card and score are written in a single copy, so the state changes in one
        // step.
        copy(
            qcPoint = qcPoint.copy(point),
            evaluationCard = evaluationCard,
            score = score
        )
    }

    /**
     * Only the input changes and the chosen evaluation is kept, so Submit pairs the new text with
     * the earlier evaluation.
     */
    private fun inputChanged(input: String) = setState {
        copy(
            evaluationCard = evaluationCard.copy(
                input = input
            )
        )
    }

}
