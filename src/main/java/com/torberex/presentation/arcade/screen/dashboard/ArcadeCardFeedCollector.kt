/*
 * Turns a successful result holding a base string and a language id into a web-view navigation
 * effect on the view model; loading and error results are ignored.
 */
package com.torberex.presentation.arcade.screen.dashboard

import com.torberex.domain.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class ArcadeCardFeedCollector<T>(private val viewModel: ArcadeDashboardViewModel) :
    FlowCollector<ApiResult<Pair<String, Int>>> {

    override suspend fun emit(result: ApiResult<Pair<String, Int>>) {
        when (result) {
            is ApiResult.Loading -> Unit
            is ApiResult.Error -> Unit
            is ApiResult.Success -> {
                with(result.data) {
                    // For example, ("base", 3) gives "base/webview/arcade_guide?os=a&lang_id=3".
                    val url = "$first/webview/arcade_guide?os=a&lang_id=$second"
                    viewModel.setEffect(NavToWebViewEffect(url))
                }
            }
        }
    }
}
