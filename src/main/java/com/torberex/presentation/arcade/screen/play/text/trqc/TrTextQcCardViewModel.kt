/*
 * Runs one text QC card: Setup fills the state from a card, user input and evaluation choices
 * reshape that state, and the submit, skip and report clicks turn the current state into arcade
 * events. Every state change goes through setState with copy, so each step builds on the latest
 * state. The events read state.value when they fire, so they carry the cardId only after a Setup
 * intent has been processed.
 */
package com.torberex.presentation.arcade.screen.play.text.trqc

import com.torberex.presentation.arcade.model.QcPoint
import com.torberex.presentation.arcade.model.QcTargetTextHolder
import com.torberex.presentation.arcade.model.TrTextQC
import com.torberex.presentation.arcade.model.UNDEFINED_POINT
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

internal class TrTextQcCardViewModel :
    ArcadeCardViewModel<TrTextQcCardIntent, TrTextQcCardState, TrTextQcCardEffect>() {

    override fun createInitialState(): TrTextQcCardState = TrTextQcCardState()

    /**
     * UserInputChanged only replaces the footer's inputText and leaves the evaluation, points and
     * holder as they are.
     */
    override suspend fun processIntent(intent: TrTextQcCardIntent) {
        when (intent) {
            is TrTextQcCardIntent.Setup -> setupCard(intent.card)
            is TrTextQcCardIntent.UserInputChanged -> setState {
                copy(footer = footer.copy(inputText = intent.userInput))
            }

            is TrTextQcCardIntent.EvaluationChanged -> evaluationChanged(intent.evaluation)

            TrTextQcCardIntent.SubmitClicked -> submit()
            TrTextQcCardIntent.SkipClicked -> skip()
            TrTextQcCardIntent.ReportClicked -> report()
        }
    }

    /**
     * Point, footer and holder all change in one setState so they never disagree. For example,
     * NotBad sets point to pointInfo.notBadPoint, keeps the typed text and switches the holder to
     * Edit; choosing None afterwards restores the text and the holder.
     */
    private fun evaluationChanged(evaluation: TernaryEvaluation) {
        setState {
            // -1 marks that no evaluation has been chosen yet
            val newContentPoint = when (evaluation) {
                TernaryEvaluation.None -> UNDEFINED_POINT
                TernaryEvaluation.Good -> pointInfo.goodPoint
                TernaryEvaluation.NotBad -> pointInfo.notBadPoint
                TernaryEvaluation.Bad -> pointInfo.badPoint
            }
            val newFooter = when (evaluation) {
                // Going back to None throws away any edits by copying targetText, which holds the
                // card's submission text from Setup, back into inputText.
                TernaryEvaluation.None -> footer.copy(
                    inputText = footer.targetText,
                    evaluation = TernaryEvaluation.None
                )

                TernaryEvaluation.Good -> footer.copy(evaluation = TernaryEvaluation.Good)
                TernaryEvaluation.NotBad -> footer.copy(evaluation = TernaryEvaluation.NotBad)
                TernaryEvaluation.Bad -> footer.copy(evaluation = TernaryEvaluation.Bad)
            }
            // Good and None wrap the unchanged submission text, while NotBad and Bad switch the
            // holder to Edit.
            val newHolder = when (evaluation) {
                TernaryEvaluation.None, TernaryEvaluation.Good -> QcTargetTextHolder(submissionText)
                TernaryEvaluation.NotBad, TernaryEvaluation.Bad -> QcTargetTextHolder.Edit
            }
            copy(
                pointInfo = pointInfo.copy(point = newContentPoint),
                qcTargetTextHolder = newHolder,
                footer = newFooter,
            )
        }
    }

    /**
     * The state snapshot is taken when the click is handled, so the submission is whatever
     * inputText holds then, sent with the evaluation's code.
     */
    private suspend fun submit() = state.value.let {
        setArcadeEvent {
            ArcadeEvent.SubmitQc(
                cardId = it.cardId,
                points = it.header.point,
                submission = it.footer.inputText,
                qcResultCode = it.footer.evaluation.code
            )
        }
    }

    private suspend fun skip() = state.value.let {
        setArcadeEvent {
            ArcadeEvent.Skip(it.cardId)
        }
    }

    private suspend fun report() = state.value.let {
        setArcadeEvent { ArcadeEvent.Report(it.cardId) }
    }

    /**
     * targetText and inputText both start as the submission text, which keeps the original that a
     * later None choice restores. The QcPoint is copied field by field from the card's point info.
     */
    private fun setupCard(card: TrTextQC) {
        setState {
            copy(
                cardId = card.cardId,
                cardLanguage = card.cardLanguage,
                pointInfo = card.pointInfo.let {
                    QcPoint(
                        point = it.point,
                        goodPoint = it.goodPoint,
                        notBadPoint = it.notBadPoint,
                        badPoint = it.badPoint,
                        pointRate = it.pointRate,
                    )
                },
                contentText = card.contentText,
                submissionText = card.submissionText,
                qcTargetTextHolder = QcTargetTextHolder(card.submissionText),
                visibleReportButton = card.canReport,
                footer = EvaluationFooter(
                    targetText = card.submissionText,
                    inputText = card.submissionText,
                ),
            )
        }
    }
}
