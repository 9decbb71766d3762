/*
 * Collects a typed reason for rejecting a request and submits it. Setup stores the request type,
 * id and reason key in state, and each input change replaces the stored text. A confirm click
 * reads whatever state holds at that moment and sends it through the answer use case. Setup must
 * come before confirm, or the request fields keep the values RejectReasonInputState() starts with.
 */
package com.torberex.presentation.pro.reject

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.enums.RequestType
import com.torberex.domain.usecase.pro.AnswerProRequestUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class RejectReasonInputViewModel @Inject constructor(
    private val answerProRequestUseCase: AnswerProRequestUseCase
) : MVIViewModel<RejectReasonInputIntent, RejectReasonInputState, RejectReasonInputEffect>() {

    override fun createInitialState(): RejectReasonInputState = RejectReasonInputState()

    override suspend fun processIntent(intent: RejectReasonInputIntent) {
        when (intent) {
            is RejectReasonInputIntent.Setup -> setup(
                intent.requestType,
                intent.requestId,
                intent.reasonKey
            )
            is RejectReasonInputIntent.InputChanged -> updateInputState(intent.reason)
            RejectReasonInputIntent.ConfirmButtonClicked -> reject()
        }
    }

    private fun setup(requestType: RequestType, requestId: Long, reasonKey: String) = setState {
        copy(requestType = requestType, requestId = requestId, reasonKey = reasonKey)
    }

    private fun updateInputState(reason: String) {
        setState {
            copy(input = reason)
        }
    }

    /**
     * Reads one snapshot of state.value, so input typed after the click is not part of this
     * request.
     */
    private suspend fun reject() = with(state.value) {
        // The input is passed as stored, with no trimming or emptiness check here; RejectCompleted
        // is set only from the onComplete callback.
        answerProRequestUseCase.invoke(AnswerProRequestUseCase.Params.Reject(requestType, requestId, reasonKey, input)).onComplete {
            setEffect { RejectReasonInputEffect.RejectCompleted }
        }
    }
}
