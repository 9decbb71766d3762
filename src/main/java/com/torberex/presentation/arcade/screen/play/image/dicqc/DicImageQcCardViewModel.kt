/*
 * Drives an image QC card by turning each user intent into a state update or an outgoing event.
 * processIntent dispatches every intent. SetUp replaces the whole state from a card, while
 * InputChanged and EvaluationChanged rework the footer, title, target text and chosen points.
 * Report, Skip, Submit and ImageClicked only read the current state and emit an arcade event or a
 * navigation effect, so they send whatever SetUp and later edits left there.
 */
package com.torberex.presentation.arcade.screen.play.image.dicqc

import com.torberex.presentation.arcade.model.DicImageQC
import com.torberex.presentation.arcade.model.QcTargetTextHolder
import com.torberex.presentation.arcade.model.UNDEFINED_POINT
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent
import com.torberex.presentation.common.langset.LangSet

class DicImageQcCardViewModel :
    ArcadeCardViewModel<DicImageQcCardIntent, DicImageQcCardState, DicImageQcCardEffect>() {

    override fun createInitialState(): DicImageQcCardState = DicImageQcCardState()

    override suspend fun processIntent(intent: DicImageQcCardIntent) {
        when (intent) {
            is DicImageQcCardIntent.SetUp -> setUp(intent.card)
            is DicImageQcCardIntent.InputChanged -> setState {
                // Only the typed text changes; the evaluation, title and points are left as they
                // were.
                copy(
                    footer = footer.copy(inputText = intent.text)
                )
            }
            is DicImageQcCardIntent.EvaluationChanged -> evaluationChanged(intent.evaluation)
            DicImageQcCardIntent.ImageClicked -> onImageClicked()
            DicImageQcCardIntent.ReportClicked -> report()
            DicImageQcCardIntent.SkipClicked -> skip()
            DicImageQcCardIntent.SubmitClicked -> submit()
        }
    }

    private fun setUp(card: DicImageQC) {
        setState {
            // A fresh state is built instead of a copy, so any title, evaluation or edited input
            // from a previous card is dropped; the footer gets the submission text for both of its
            // constructor arguments.
            DicImageQcCardState(
                cardId = card.cardId,
                cardLanguage = card.cardLanguage,
                pointInfo = card.pointInfo,
                content = card.contentText,
                enableReport = card.canReport,
                image = card.image,
                qcTargetTextHolder = QcTargetTextHolder(card.submissionText),
                footer = EvaluationFooter(card.submissionText, card.submissionText),
            )
        }
    }

    private fun evaluationChanged(evaluation: TernaryEvaluation) {
        setState {
            // Bad and NotBad share one direction text, and Good and None share the other, so the
            // title changes only when moving between those two pairs.
            val directionText = when (evaluation) {
                TernaryEvaluation.Bad,
                TernaryEvaluation.NotBad,
                -> {
                    LangSet["arcade_direction_qc_dict_2"]
                }
                else -> {
                    LangSet["arcade_img_txt_dict"]
                }
            }
            // For example, choosing NotBad stores pointInfo.notBadPoint as the point, which submit
            // later sends as points.
            val point = when (evaluation) {
                TernaryEvaluation.Bad -> pointInfo.badPoint
                TernaryEvaluation.NotBad -> pointInfo.notBadPoint
                TernaryEvaluation.Good -> pointInfo.goodPoint
                // -1 marks that nothing has been evaluated yet
                TernaryEvaluation.None -> UNDEFINED_POINT
            }
            // Bad and NotBad switch the holder to Edit; Good or None rebuild it from
            // footer.targetText, which SetUp filled with the submission, so the original text
            // shows again.
            val targetText = when (evaluation) {
                TernaryEvaluation.Bad,
                TernaryEvaluation.NotBad,
                -> {
                    QcTargetTextHolder.Edit
                }
                else -> {
                    QcTargetTextHolder(text = footer.targetText)
                }
            }
            // Only None resets inputText to targetText. Picking Good after editing under Bad keeps
            // the edited text in inputText, and that text is what gets submitted.
            val footer = when (evaluation) {
                TernaryEvaluation.Bad -> {
                    footer.copy(
                        evaluation = TernaryEvaluation.Bad,
                    )
                }
                TernaryEvaluation.NotBad -> {
                    footer.copy(
                        evaluation = TernaryEvaluation.NotBad,
                    )
                }
                TernaryEvaluation.Good -> {
                    footer.copy(
                        evaluation = TernaryEvaluation.Good,
                    )
                }
                TernaryEvaluation.None -> {
                    footer.copy(
                        evaluation = TernaryEvaluation.None,
                        inputText = footer.targetText
                    )
                }
            }

            // The point, title, holder and footer derived above are applied together in one state
            // update.
            copy(
                pointInfo = pointInfo.copy(
                    point = point,
                ),
                title = directionText,
                qcTargetTextHolder = targetText,
                footer = footer,
            )
        }
    }

    private suspend fun report() {
        // The card id is read from the state current at the click and captured for the event.
        val currentState = state.value
        setArcadeEvent { ArcadeEvent.Report(currentState.cardId) }
    }

    private suspend fun skip() {
        val currentState = state.value
        setArcadeEvent { ArcadeEvent.Skip(currentState.cardId) }
    }

    private suspend fun submit() {
        // No evaluation is required here; with None the event carries UNDEFINED_POINT and the
        // unedited target text as the submission.
        state.value.run {
            setArcadeEvent {
                ArcadeEvent.SubmitQc(
                    cardId = cardId,
                    points = pointInfo.point,
                    submission = footer.inputText,
                    qcResultCode = footer.evaluation.code,
                )
            }
        }
    }

    private fun onImageClicked() {
        val currentState = state.value
        // The image comes from the state, so it is the one SetUp stored for the current card.
        setEffect { DicImageQcCardEffect.NavigateToImageViewer(currentState.image) }
    }
}
