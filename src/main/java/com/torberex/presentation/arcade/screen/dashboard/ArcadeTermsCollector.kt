/*
 * Maps a result that carries an integer to a terms navigation effect on success or to a toast on
 * error; loading results are ignored.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.domain.util.ApiResult
import com.torberex.presentation.common.Terms
import com.torberex.presentation.common.langset.LangSet
import kotlinx.coroutines.flow.FlowCollector

internal class ArcadeTermsCollector<T>(private val viewModel: ArcadeDashboardViewModel) :
    FlowCollector<ApiResult<Int>> {

    override suspend fun emit(result: ApiResult<Int>) {
        when (result) {
            is ApiResult.Loading -> Unit
            is ApiResult.Success -> {
                // The success data goes first, followed by the localized privacy title and the
                // privacy terms link.
                viewModel.setEffect {
                    ArcadeDashboardEffect.NavigateToTerms(
                        result.data,
                        LangSet.get("privacy"),
                        Terms.Privacy.link
                    )
                }
            }

            is ApiResult.Error -> {
                viewModel.setToastEffect {
                    // Uses the exception's own message when it converts to a base exception with a
                    // non-null message; otherwise it falls back to the localized disconnect text.
                    result.exception.asBaseExceptionOrNull()?.message
                        ?: LangSet.get("disconnect_interval")
                }
            }
        }
    }
}
