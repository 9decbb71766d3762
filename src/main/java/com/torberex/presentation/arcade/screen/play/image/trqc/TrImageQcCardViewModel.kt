/*
 * Turns intents for the image card into state changes, arcade events or one-off effects. SetUp
 * builds a fresh state from the card, and input and evaluation intents copy parts of the current
 * state. Skip, submit and report read the latest state and emit an ArcadeEvent for its card id,
 * while an image click emits a navigation effect. Intents handled before SetUp act on the default
 * state, whose cardId is -1.
 */
package com.torberex.presentation.arcade.screen.play.image.trqc

import com.torberex.presentation.arcade.model.QcTargetTextHolder
import com.torberex.presentation.arcade.model.TrImageQC
import com.torberex.presentation.arcade.model.UNDEFINED_POINT
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.model.footer.EvaluationFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

class TrImageQcCardViewModel : ArcadeCardViewModel<
        TrImageQcCardIntent,
        TrImageQcCardState,
        TrImageQcCardEffect
        >() {
    override fun createInitialState() = TrImageQcCardState()

    override suspend fun processIntent(intent: TrImageQcCardIntent) {
        when (intent) {
            is TrImageQcCardIntent.SetUp -> setUp(intent.card)
            is TrImageQcCardIntent.InputChanged -> setState {
                copy(
                    footer = footer.copy(
                        inputText = intent.text
                    )
                )
            }

            is TrImageQcCardIntent.EvaluationChanged -> evaluationChanged(intent.evaluation)
            TrImageQcCardIntent.SkipClicked -> skip()
            TrImageQcCardIntent.SubmitClicked -> submit()
            TrImageQcCardIntent.ReportClicked -> report()
            TrImageQcCardIntent.ImageClicked -> onImageClicked()
        }
    }

    private fun setUp(card: TrImageQC) {
        // The state is replaced rather than copied, so input, evaluation and points left from a
        // previous card are dropped. The submission text fills both leading footer arguments.
        val state = TrImageQcCardState(
            cardId = card.cardId,
            cardLanguage = card.cardLanguage,
            pointInfo = card.pointInfo,
            content = card.contentText,
            enableReport = card.canReport,
            image = card.image,
            qcTargetTextHolder = QcTargetTextHolder(card.submissionText),
            footer = EvaluationFooter(
                card.submissionText,
                card.submissionText
            )
        )
        setState {
            state
        }
    }

    private fun evaluationChanged(evaluation: TernaryEvaluation) {
        // Points, target holder and footer all change in one update. Bad and NotBad switch the
        // holder to Edit, while Good and None show footer.targetText. For example, choosing Good
        // after Bad shows the target again but keeps the typed inputText, because only None resets
        // it.
        setState {
            copy(
                pointInfo = pointInfo.copy(
                    point = when (evaluation) {
                        TernaryEvaluation.Bad -> pointInfo.badPoint
                        TernaryEvaluation.NotBad -> pointInfo.notBadPoint
                        TernaryEvaluation.Good -> pointInfo.goodPoint
                        TernaryEvaluation.None -> UNDEFINED_POINT
                    }
                ),
                qcTargetTextHolder = when (evaluation) {
                    TernaryEvaluation.Bad -> QcTargetTextHolder.Edit
                    TernaryEvaluation.NotBad -> QcTargetTextHolder.Edit
                    TernaryEvaluation.Good -> QcTargetTextHolder(footer.targetText)
                    TernaryEvaluation.None -> QcTargetTextHolder(footer.targetText)
                },
                footer = when (evaluation) {
                    TernaryEvaluation.Bad -> footer.copy(evaluation = TernaryEvaluation.Bad)
                    TernaryEvaluation.NotBad -> footer.copy(evaluation = TernaryEvaluation.NotBad)
                    TernaryEvaluation.Good -> footer.copy(evaluation = TernaryEvaluation.Good)
                    // Clearing the evaluation restores the input to the target text
                    TernaryEvaluation.None -> footer.copy(
                        inputText = footer.targetText,
                        evaluation = TernaryEvaluation.None
                    )
                }
            )
        }
    }

    private suspend fun report() {
        val currentState = state.value
        setArcadeEvent {
            ArcadeEvent.Report(currentState.cardId)
        }
    }

    private suspend fun skip() {
        val currentState = state.value
        setArcadeEvent {
            ArcadeEvent.Skip(currentState.cardId)
        }
    }

    private suspend fun submit() {
        // All four fields come from one read of state.value. The submission is inputText, which
        // equals targetText again after the evaluation is cleared.
        val currentState = state.value
        setArcadeEvent {
            ArcadeEvent.SubmitQc(
                cardId = currentState.cardId,
                points = currentState.pointInfo.point,
                submission = currentState.footer.inputText,
                qcResultCode = currentState.footer.evaluation.code
            )
        }
    }

    private fun onImageClicked() {
        // This is sent as an effect rather than an arcade event, and it carries the image held in
        // the current state.
        val currentState = state.value
        setEffect {
            TrImageQcCardEffect.NavigateToImageViewer(currentState.image)
        }
    }
}
