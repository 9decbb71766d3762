/*
 * Turns each result of a bookmark update into UI effects and state. Loading emissions are ignored.
 * On success the confirmation toast is chosen from the item's pre-toggle flag before the state
 * flag is flipped. On error the exception becomes an error toast.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.model.translate.Translation
import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class BookmarkCollector(
    private val viewModel: AudioTranslationResultViewModel,
    private val item: Translation,
    private val successState: AudioTranslationResultState.Success
) : FlowCollector<ApiResult<List<TranslateBookmarkEntity>>> {
    override suspend fun emit(value: ApiResult<List<TranslateBookmarkEntity>>) {
        when (value) {
            is ApiResult.Loading -> return
            is ApiResult.Success -> {
                // The item's flag still holds the value from before the toggle, so the toast must
                // read it rather than the updated state.
                viewModel.setToastEffect(BookmarkToastMessage(item))
                viewModel.setState(BookmarkStateUpdate(successState))
            }
            is ApiResult.Error -> {
                viewModel.setToastEffect(BookmarkErrorMessage(value))
            }
        }
    }
}
