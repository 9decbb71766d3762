/*
 * Drives an objection form for an arcade card: Load stores the card and user ids, ReasonChanged
 * keeps the typed reason, and Submit validates it and sends it. Load has to come before Submit,
 * because the request is built from whatever ids the state holds.
 */
package com.torberex.presentation.arcade.objection

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.arcade.SubmitObjectionUseCase
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ArcadeCardObjectionViewModel @Inject constructor(
    private val submitObjectionUseCase: SubmitObjectionUseCase
) : MVIViewModel<ObjectionIntent, ObjectionState, ObjectionEffect>() {

    override fun initialState(): ObjectionState = ObjectionState()

    override suspend fun processIntent(intent: ObjectionIntent) {
        when (intent) {
            is ObjectionIntent.Load -> setState {
                copy(cardId = intent.cardId, userId = intent.userId)
            }
            is ObjectionIntent.ReasonChanged -> setState { copy(reason = intent.reason) }
            ObjectionIntent.Submit -> submitObjection()
        }
    }

    private suspend fun submitObjection() {
        // One snapshot of the state feeds both the length check and the request, so they see the
        // same values.
        val currentState = state.value
        // A reason shorter than ten characters, such as "too short" (9), posts a localized message
        // and never calls the use case.
        if (currentState.reason.length < MIN_REASON_LENGTH) {
            postMessage { LangSet.text("objection_type_min") }
            return
        }

        val request = SubmitObjectionUseCase.Request(
            cardId = currentState.cardId,
            userId = currentState.userId,
            reason = currentState.reason
        )

        // The block passed to handleResult posts a message and then emits a Submitted effect
        // carrying the card id from the snapshot.
        handleResult(submitObjectionUseCase.execute(request)) {
            postMessage { LangSet.text("objection_submitted") }
            postEffect { ObjectionEffect.Submitted(currentState.cardId) }
        }
    }

    companion object {
        const val MIN_REASON_LENGTH = 10
    }
}
