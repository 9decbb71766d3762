/*
 * Fetches one page of arcade history using the filters and keyword in the given Content state. It
 * appends the mapped items to those already shown and pushes the merged state to the view model,
 * while a failed request is rethrown to the caller.
 */
package com.torberex.presentation.arcade.history

import com.torberex.domain.usecase.arcade.RequestArcadeHistoryUseCase.ArcadeHistoryRequest
import response.PageResult
import result.Result

internal suspend fun loadPage(state: ArcadeHistoryState.Content, viewModel: ArcadeHistoryViewModel) {
    // Int.MAX_VALUE stands for "no cursor"
    val requestCursor = state.cursor.takeIf { it != Int.MAX_VALUE }
    val result = viewModel.requestArcadeHistoryUseCase.execute(
        ArcadeHistoryRequest(
            cursor = requestCursor,
            cardType = state.cardType,
            contentType = state.contentType,
            status = state.status,
            dateFilter = state.dateFilter,
            keyword = state.keyword
        )
    )
    when (result) {
        is Result.Success -> {
            // Only the Success page shape is handled; any other PageResult makes this cast throw.
            val pageResult = result.value as PageResult.Success
            val items = pageResult.items.map(::toItem)
            // Example: 20 shown items plus 10 fetched gives 30, while an empty fetch sets
            // endReached to true.
            val updatedState = state.copy(
                total = pageResult.total.toInt(),
                items = state.items + items,
                nextCursor = pageResult.nextCursor,
                endReached = items.isEmpty(),
            )
            viewModel.setState(LoadPageStateUpdate(updatedState))
        }

        is Result.Failure -> throw result.throwable
    }

}
