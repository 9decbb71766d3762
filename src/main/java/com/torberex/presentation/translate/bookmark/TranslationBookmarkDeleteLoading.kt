/*
 * Sets the view model's loading flag from each delete result: true only for Loading and false for
 * anything else, so any finished result hides the indicator.
 */
package com.torberex.presentation.translate.bookmark

import com.torberex.domain.model.translate.TranslateBookmarkEntity
import com.torberex.domain.util.ApiResult

internal class TranslationBookmarkDeleteLoading(private val viewModel: TranslationBookmarkViewModel) {
    suspend fun on(result: ApiResult<List<TranslateBookmarkEntity>>) {
        viewModel.setLoadingEffect { result is ApiResult.Loading }
    }

}
