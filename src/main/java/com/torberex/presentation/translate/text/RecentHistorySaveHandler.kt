/*
 * Reports only failed saves of recent history. Success and loading results are dropped, and an
 * error shows a toast with the base exception's message or the disconnect_interval text.
 */
package com.torberex.presentation.translate.text

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.langset.LangSet

class RecentHistorySaveHandler(
    private val viewModel: TextTranslateViewModel
) {

    fun handle(result: ApiResult<Unit>) {
        if (result !is ApiResult.Error) return

        viewModel.setToastEffect(
            builder = { result.exception.asBaseExceptionOrNull()?.message ?: LangSet["disconnect_interval"] }
        )
    }
}
