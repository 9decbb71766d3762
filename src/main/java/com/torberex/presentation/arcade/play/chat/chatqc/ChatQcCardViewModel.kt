/*
 * Drives one chat QC card. A Setup intent builds fresh state from the card, and the evaluation and
 * score intents edit only the nested evaluation state. Skip and Submit read the current state and
 * send an arcade event. Setup should come first, because Skip and Submit send whatever id and apt
 * the state holds at that moment.
 */
package com.torberex.presentation.arcade.play.chat.chatqc

import com.torberex.presentation.arcade.model.ChatQC
import com.torberex.presentation.arcade.model.evaluation.ChatEvaluation
import com.torberex.presentation.arcade.play.ArcadeEvent
import com.torberex.presentation.arcade.play.ArcadePlayViewModel
import com.torberex.presentation.arcade.play.chat.adapter.ChatMessageMapper
import evaluation.ChatQcEvaluationState

class ChatQcCardViewModel : ArcadePlayViewModel<ChatQcIntent, ChatQcState, ChatQcSideEffect>() {

    override fun createInitialState(): ChatQcState {
        return ChatQcState()
    }

    override suspend fun processIntent(intent: ChatQcIntent) {
        when (intent) {
            is ChatQcIntent.Setup -> setup(intent.card)
            is ChatQcIntent.EvaluationChanged -> evaluationChanged(intent.evaluation)
            is ChatQcIntent.ScoreChanged -> setState { copy(evaluationState = evaluationState.copy(rank = intent.score)) }
            ChatQcIntent.Skip -> skip()
            ChatQcIntent.Submit -> submit()
        }
    }

    private fun setup(qc: ChatQC) {
        // Builds a whole new state rather than copying, so any earlier evaluation or rank is
        // dropped and the suitable and unsuitable counts come from the card.
        val newState = ChatQcState(
            id = qc.id,
            apt = qc.apt,
            imageUrl = qc.imageUrl,
            content = qc.content,
            chatMessageListBundle = ChatMessageMapper.map(qc.messages, true),
            evaluationState = ChatQcEvaluationState(
                suitableCount = qc.suitableCount,
                unsuitableCount = qc.unsuitableCount
            )
        )
        setState { newState }
    }

    private fun evaluationChanged(evaluation: ChatEvaluation) {
        setState {
            val state = when (evaluation) {
                ChatEvaluation.NONE -> {
                    // Clearing the evaluation also resets the rank to -1, while choosing Suitable
                    // or UnSuitable keeps whatever rank was already set.
                    evaluationState.copy(evaluation = ChatEvaluation.NONE, rank = -1)
                }
                ChatEvaluation.Suitable -> {
                    evaluationState.copy(evaluation = ChatEvaluation.Suitable)
                }
                ChatEvaluation.UnSuitable -> {
                    evaluationState.copy(evaluation = ChatEvaluation.UnSuitable)
                }
            }
            copy(evaluationState = state)
        }
    }

    private suspend fun skip() {
        // Reads the state as it is when the intent runs; skipping changes no state here.
        val state = uiState.value
        sendEvent { ArcadeEvent.Skip(state.id) }
    }

    private suspend fun submit() {
        val state = uiState.value
        sendEvent {
            ArcadeEvent.SubmitChatQC(
                state.id,
                state.apt.id,
                // Without an evaluation no rank is sent.
                when (state.evaluationState.evaluation) {
                    ChatEvaluation.NONE -> -1
                    else -> state.evaluationState.rank
                }
            )
        }
    }

}
