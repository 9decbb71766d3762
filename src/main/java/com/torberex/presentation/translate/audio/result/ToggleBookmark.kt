/*
 * Sends the current translation to the bookmark update use case and lets BookmarkCollector handle
 * each result.
 */
package com.torberex.presentation.translate.audio.result

import com.torberex.domain.util.asResult
import com.torberex.presentation.common.model.toEntity

suspend fun toggleBookmark(viewModel: AudioTranslationResultViewModel, successState: AudioTranslationResultState.Success) {
    // The item is converted from the captured state, so it keeps the bookmark flag from before the
    // toggle.
    val item = successState.trInfo.toEntity()
    viewModel.updateRecentTranslateBookmarkUseCase(item)
        .asResult()
        .collect(BookmarkCollector(viewModel, item, successState))
}
