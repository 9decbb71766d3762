/*
 * Turns UI intents for a video QC card into state changes and outgoing arcade events.
 * processIntent sends each intent to one private handler. Setup rebuilds the whole state from a
 * TrVideoQC card, and input and evaluation changes update the footer, point and holder through
 * setState. Report, Skip and Submit read the current state and emit an ArcadeEvent that carries
 * its cardId. Until Setup runs, these events carry the default cardId of -1.
 */
package com.torberex.presentation.arcade.screen.play.video.trqc

import com.torberex.presentation.arcade.model.QcTargetTextHolder
import com.torberex.presentation.arcade.model.TrVideoQC
import com.torberex.presentation.arcade.model.UNDEFINED_POINT
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

internal class TrVideoQcCardViewModel :
    ArcadeCardViewModel<TrVideoQcCardIntent, TrVideoQcCardState, TrVideoQcCardEffect>() {

    /**
     * The state starts from the defaults, so cardId stays -1 until a Setup intent arrives.
     */
    override fun createInitialState(): TrVideoQcCardState {
        return TrVideoQcCardState()
    }

    override suspend fun processIntent(intent: TrVideoQcCardIntent) {
        when (intent) {
            // Submit, Report and Skip only emit events. The other three intents change the state.
            TrVideoQcCardIntent.SubmitClicked -> submit()
            is TrVideoQcCardIntent.Setup -> setup(intent.card)
            is TrVideoQcCardIntent.UserInputChanged -> inputChanged(intent.input)
            is TrVideoQcCardIntent.EvaluationChanged -> evaluationChanged(intent.evaluation)
            TrVideoQcCardIntent.ReportClicked -> report()
            TrVideoQcCardIntent.SkipClicked -> skip()
        }
    }

    /**
     * The state is built new rather than copied, so any earlier input or evaluation is dropped.
     * Both the footer and the holder start from submissionText.
     */
    private fun setup(card: TrVideoQC) {
        setState {
            TrVideoQcCardState(
                cardId = card.cardId,
                cardLanguage = card.cardLanguage,
                pointInfo = card.pointInfo,
                contentText = card.contentText,
                submissionText = card.submissionText,
                canReport = card.canReport,
                timeStamp = card.timeStamp,
                footer = EvaluationFooter(card.submissionText, card.submissionText),
                qcTargetTextHolder = QcTargetTextHolder(card.submissionText)
            )
        }
    }

    /**
     * Reads the current state once and wraps its cardId in the report event.
     */
    private suspend fun report() {
        with(state.value) {
            val event = ArcadeEvent.Report(cardId = cardId)
            setArcadeEvent { event }
        }
    }

    private suspend fun skip() {
        with(state.value) {
            val event = ArcadeEvent.Skip(cardId)
            setArcadeEvent { event }
        }
    }

    /**
     * The event carries cardId, the point, the typed text and the evaluation code as they stand
     * when Submit is clicked.
     */
    private suspend fun submit() {
        with(state.value) {
            val event = ArcadeEvent.SubmitQc(
                cardId,
                header.point,
                footer.inputText,
                footer.evaluation.code
            )
            setArcadeEvent { event }
        }
    }

    /**
     * Only the footer's input text changes; the evaluation and the point stay as they are.
     */
    private fun inputChanged(input: String) {
        setState {
            copy(
                footer = footer.copy(inputText = input)
            )
        }
    }

    /**
     * Picks the point and the footer in one pass. Choosing Good takes pointInfo.goodPoint.
     * Choosing None stores UNDEFINED_POINT and puts the footer's target text back as the input,
     * which discards any edits.
     */
    private fun evaluationChanged(value: TernaryEvaluation) {
        setState {
            val point: Int
            val newFooter = when (value) {
                TernaryEvaluation.Bad -> {
                    point = pointInfo.badPoint
                    footer.copy(evaluation = TernaryEvaluation.Bad)
                }

                TernaryEvaluation.NotBad -> {
                    point = pointInfo.notBadPoint
                    footer.copy(evaluation = TernaryEvaluation.NotBad)
                }

                TernaryEvaluation.Good -> {
                    point = pointInfo.goodPoint
                    footer.copy(evaluation = TernaryEvaluation.Good)
                }

                TernaryEvaluation.None -> {
                    point = UNDEFINED_POINT
                    footer.copy(
                        inputText = footer.targetText,
                        evaluation = TernaryEvaluation.None
                    )
                }
            }

            // Bad and NotBad switch to Edit, while Good and None show submissionText as in setup.
            val newHolder = when (value) {
                TernaryEvaluation.Bad -> QcTargetTextHolder.Edit
                TernaryEvaluation.NotBad -> QcTargetTextHolder.Edit
                TernaryEvaluation.None -> QcTargetTextHolder(submissionText)
                TernaryEvaluation.Good -> QcTargetTextHolder(submissionText)
            }

            // The point, footer and holder are replaced together in a single copy.
            copy(pointInfo = pointInfo.copy(point), footer = newFooter, qcTargetTextHolder = newHolder)
        }
    }

}
