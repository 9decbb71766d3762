/*
 * Holds the objection form's card id, reason id and free-text reason, updated by Setup and
 * ReasonChanged intents. SubmitClicked checks the reason's length, then sends all three values
 * through the submit use case and, in its completion block, emits a toast and a SubmitComplete
 * effect. Setup should arrive before submission, since the ids otherwise stay at their -1
 * defaults.
 */
package com.torberex.presentation.arcade.screen.objection

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.arcade.SubmitObjectionUseCase
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject

/**
 * ViewModel for objection submission screen
 *
 * Features:
 * - Objection reason input with minimum length validation
 * - Objection submission
 * - Success feedback
 */
@HiltViewModel
class ArcadeCardObjectionViewModel @Inject constructor(
    private val submitObjectionUseCase: SubmitObjectionUseCase
) : MVIViewModel<ArcadeCardObjectionIntent, ArcadeCardObjectionState, ArcadeCardObjectionEffect>() {

    override fun createInitialState() = ArcadeCardObjectionState()

    override suspend fun processIntent(intent: ArcadeCardObjectionIntent) {
        when (intent) {
            is ArcadeCardObjectionIntent.Setup -> {
                setState {
                    copy(
                        cardId = intent.cardId,
                        reasonId = intent.reasonId
                    )
                }
            }

            is ArcadeCardObjectionIntent.ReasonChanged -> {
                setState { copy(reason = intent.reason) }
            }

            is ArcadeCardObjectionIntent.SubmitClicked -> {
                submitObjection()
            }
        }
    }

    private suspend fun submitObjection() {
        // The state is read once, so this submission and its effect use the values present at
        // click time.
        val currentState = state.value

        // Length counts UTF-16 chars, including spaces: 9 characters shows the toast and stops,
        // while 10 passes.
        if (currentState.reason.length < MIN_REASON_LENGTH) {
            setToastEffect { LangSet.get("objection_type_min") }
            return
        }

        submitObjectionUseCase(
            SubmitObjectionUseCase.Params(
                cardId = currentState.cardId,
                reasonId = currentState.reasonId,
                etcReason = currentState.reason
            )
        ).onComplete {
            setToastEffect { LangSet.get("objection_submitted") }
            // The card id comes from the snapshot taken above.
            setEffect { ArcadeCardObjectionEffect.SubmitComplete(currentState.cardId) }
        }
    }

    companion object {
        const val MIN_REASON_LENGTH = 10
    }
}
