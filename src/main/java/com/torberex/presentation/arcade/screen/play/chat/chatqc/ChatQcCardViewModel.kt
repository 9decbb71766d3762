/*
 * Drives a chat QC card's state from intents. Setup fills the state from a ChatQC card. Evaluation
 * and reason intents change only the footer. Skip and Submit read the current state and emit
 * ArcadeEvents through setArcadeEvent. Setup has to run before them, because both use the cardId
 * it stores, and Submit also uses its pointInfo.
 */
package com.torberex.presentation.arcade.screen.play.chat.chatqc

import com.torberex.presentation.arcade.model.ChatQC
import com.torberex.presentation.arcade.model.chat.toArcadeChatQcUiModel
import com.torberex.presentation.arcade.model.evaluation.ChatEvaluation
import com.torberex.presentation.arcade.model.footer.ChatQcFooter
import com.torberex.presentation.arcade.screen.play.ArcadeCardViewModel
import com.torberex.presentation.arcade.screen.play.ArcadeEvent

class ChatQcCardViewModel :
    ArcadeCardViewModel<ChatQcCardIntent, ChatQcCardState, ChatQcCardEffect>() {
    override fun createInitialState(): ChatQcCardState = ChatQcCardState()

    override suspend fun processIntent(intent: ChatQcCardIntent) {
        when (intent) {
            is ChatQcCardIntent.Setup -> {
                setup(intent.chat, intent.isLayoutRtl)
            }

            is ChatQcCardIntent.EvaluationChanged -> {
                evaluationChanged(intent.evaluation)
            }

            is ChatQcCardIntent.ReasonSelected -> {
                // Only the reason id changes here. The current evaluation stays as it is, so a
                // reason picked while the evaluation is NONE is kept in state but not sent by
                // submit.
                setState {
                    copy(
                        footer = footer.copy(
                            selectedReasonId = intent.reasonId
                        )
                    )
                }
            }

            ChatQcCardIntent.SkipClicked -> {
                skip()
            }

            ChatQcCardIntent.SubmitClicked -> {
                submit()
            }
        }
    }

    private fun setup(card: ChatQC, isLayoutRtl: Boolean) {
        val talkers = card.talkers
        // The talker who sends the next message alternates with the chat length
        val compareIdx = (card.chatList.size - 1) % 2
        // With 3 messages the index is (3-1)%2 = 0, and with 4 it is 1. An empty chat list gives
        // -1 % 2 = -1 in Kotlin, which is outside the indices. A talkers list that is too short
        // also falls outside them. In both cases the talker falls back to the blank default.
        val me = if (compareIdx in talkers.indices) talkers[compareIdx] else ""
        val chatList = card.chatList.toArcadeChatQcUiModel(card.talkers, isLayoutRtl)
        val footer = ChatQcFooter(
            suitableReasons = card.suitableReasons,
            unSuitableReasons = card.unsuitableReasons
        )

        setState {
            copy(
                cardId = card.cardId,
                cardLanguage = card.cardLanguage,
                pointInfo = card.pointInfo,
                topic = card.topic,
                talker = me,
                chatList = chatList,
                footer = footer
            )
        }
    }

    private suspend fun skip() {
        val event = ArcadeEvent.Skip(state.value.cardId)
        setArcadeEvent { event }
    }

    private suspend fun submit() {
        val value = state.value
        // The stored reason is sent only when the evaluation is Suitable or UnSuitable. Any other
        // evaluation sends -1, whatever reason was picked.
        val selectedReasonId = when (value.footer.evaluation) {
            ChatEvaluation.Suitable,
            ChatEvaluation.UnSuitable -> value.footer.selectedReasonId

            else -> -1
        }
        val event = ArcadeEvent.SubmitChatQC(
            value.cardId,
            value.pointInfo.point,
            selectedReasonId
        )
        setArcadeEvent { event }
    }

    private fun evaluationChanged(evaluation: ChatEvaluation) {
        setState {
            val footer = when (evaluation) {
                ChatEvaluation.Suitable -> {
                    footer.copy(evaluation = ChatEvaluation.Suitable)
                }

                ChatEvaluation.UnSuitable -> {
                    footer.copy(evaluation = ChatEvaluation.UnSuitable)
                }

                else -> {
                    // Any evaluation other than the two valid ones resets the footer to NONE and
                    // clears the reason to -1. Switching between Suitable and UnSuitable keeps the
                    // reason picked earlier.
                    footer.copy(selectedReasonId = -1, evaluation = ChatEvaluation.NONE)
                }
            }
            copy(footer = footer)
        }
    }
}
