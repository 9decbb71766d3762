/*
 * Drives one video QC card. A Setup intent loads the card into state, and later intents change the
 * footer's input text and evaluation. Skip, report and submit each turn the current state into an
 * arcade event keyed by the card id. Evaluation changes update the point, the footer and the
 * target text holder together, so the three stay consistent with each other.
 */
package com.torberex.presentation.arcade.screen.play.video.dicqc

import com.torberex.presentation.arcade.model.DicVideoQC
import com.torberex.presentation.arcade.model.QcTargetTextHolder
import com.torberex.presentation.arcade.model.UNDEFINED_POINT
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

class DicVideoQcCardViewModel : ArcadeCardViewModel<DicVideoQcCardIntent, DicVideoQcCardState, DicVideoQcCardEffect>() {

    override fun createInitialState(): DicVideoQcCardState {
        return DicVideoQcCardState()
    }

    override suspend fun processIntent(intent: DicVideoQcCardIntent) {
        when (intent) {
            is DicVideoQcCardIntent.Setup -> setup(intent.card)
            DicVideoQcCardIntent.SkipClicked -> skip()
            DicVideoQcCardIntent.SubmitClicked -> submit()
            DicVideoQcCardIntent.ReportClicked -> report()
            is DicVideoQcCardIntent.EvaluationChanged -> {
                evaluationChanged(intent.evaluation)
            }
            is DicVideoQcCardIntent.UserInputChanged -> {
                inputChanged(intent.input)
            }
        }
    }

    private fun setup(card: DicVideoQC) {
        setState {
            // Builds a fresh state instead of copying, so any earlier input or evaluation is
            // dropped. The footer's input and target text both start as the submission text, and
            // so does the text holder.
            DicVideoQcCardState(
                cardId = card.cardId,
                cardLanguage = card.cardLanguage,
                pointInfo = card.pointInfo,
                contentText = card.contentText,
                submissionText = card.submissionText,
                canReport = card.canReport,
                timeStamp = card.timeStamp,
                videoId = card.videoId,
                footer = EvaluationFooter(inputText = card.submissionText, targetText = card.submissionText),
                qcTargetTextHolder = QcTargetTextHolder(text = card.submissionText)
            )
        }
    }

    private suspend fun report() {
        setArcadeEvent {
            ArcadeEvent.Report(state.value.cardId)
        }
    }

    private suspend fun skip() {
        setArcadeEvent {
            ArcadeEvent.Skip(cardId = state.value.cardId)
        }
    }

    private suspend fun submit() {
        setArcadeEvent {
            // Reads state.value when the event block runs, so the event carries the latest header
            // point, footer input and evaluation code.
            ArcadeEvent.SubmitQc(
                cardId = state.value.cardId,
                points = state.value.header.point,
                submission = state.value.footer.inputText,
                qcResultCode = state.value.footer.evaluation.code,
            )
        }
    }

    /**
     * Only the input text changes; the evaluation, point and text holder keep their values.
     */
    private fun inputChanged(input: String) {
        setState {
            copy(
                footer = footer.copy(
                    inputText = input
                )
            )
        }
    }

    private fun evaluationChanged(evaluation: TernaryEvaluation) {
        setState {
            // The point of the chosen evaluation, which the header shows; -1 when nothing is chosen
            val point = when (evaluation) {
                TernaryEvaluation.Bad -> pointInfo.badPoint
                TernaryEvaluation.NotBad -> pointInfo.notBadPoint
                TernaryEvaluation.Good -> pointInfo.goodPoint
                TernaryEvaluation.None -> UNDEFINED_POINT
            }
            // Only None touches inputText. It resets it to targetText, which setup set to the
            // submission text, so clearing the evaluation also discards any edits.
            val footer = when (evaluation) {
                TernaryEvaluation.Bad -> footer.copy(
                    evaluation = TernaryEvaluation.Bad
                )
                TernaryEvaluation.NotBad -> footer.copy(
                    evaluation = TernaryEvaluation.NotBad
                )
                TernaryEvaluation.Good -> footer.copy(
                    evaluation = TernaryEvaluation.Good
                )
                TernaryEvaluation.None -> footer.copy(
                    inputText = footer.targetText,
                    evaluation = TernaryEvaluation.None
                )
            }
            // Bad and NotBad switch the holder to Edit. Good and None show the submission text
            // again. For example, choosing NotBad sets the holder to Edit; choosing None
            // afterwards restores the submission text and resets the input.
            val header = when (evaluation) {
                TernaryEvaluation.Bad, TernaryEvaluation.NotBad -> {
                    QcTargetTextHolder.Edit
                }
                TernaryEvaluation.Good, TernaryEvaluation.None -> {
                    QcTargetTextHolder(submissionText)
                }
            }
            // The chosen point is stored in pointInfo.point; the other fields of pointInfo are
            // kept.
            copy(
                pointInfo = pointInfo.copy(
                    point = point
                ),
                footer = footer,
                qcTargetTextHolder = header,
            )
        }
    }
}
