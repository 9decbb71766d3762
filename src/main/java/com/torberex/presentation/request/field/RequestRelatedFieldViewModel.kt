/*
 * Fetches the related-field list when a Setup intent arrives and publishes it as the Loaded state,
 * starting from Loading until then.
 */
package com.torberex.presentation.request.field

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.request.RelatedFieldEntity
import com.torberex.domain.usecase.request.GetRelatedFieldListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RequestRelatedFieldViewModel @Inject constructor(
    private val getRelatedFieldListUseCase: GetRelatedFieldListUseCase,
) : MVIViewModel<RequestRelatedFieldIntent, RequestRelatedFieldState, RequestRelatedFieldEffect>() {
    override fun createInitialState(): RequestRelatedFieldState.Loading = RequestRelatedFieldState.Loading

    override suspend fun processIntent(intent: RequestRelatedFieldIntent) {
        when (intent) {
            is RequestRelatedFieldIntent.Setup -> {
                setup(intent.selectedId)
            }
        }
    }

    private suspend fun setup(selectedId: Int) {
        // Its id of -1 lets a caller pass selectedId -1 to have the no-choice row shown as
        // checked.
        val noChoice = RelatedFieldEntity(-1, "no_choice")
        // A Failure result rethrows its exception without setting any state, so this method leaves
        // the state unchanged on error.
        when (val result = getRelatedFieldListUseCase(Unit)) {
            is Result.Success -> {
                // The "no choice" option always comes first
                val items = result.data.list.toMutableList().apply {
                    // Inserting into a fresh mutable copy shifts every fetched item down one index
                    // and leaves the use case's list untouched.
                    add(0, noChoice)
                }
                setState { RequestRelatedFieldState.Loaded(selectedId, items) }
            }
            is Result.Failure -> throw result.exception
        }
    }
}
