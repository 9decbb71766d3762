/*
 * Runs the view model's one-shot news-not-shown-date use case and returns its ApiResult unchanged.
 */
package com.torberex.presentation.splash

import com.torberex.domain.util.ApiResult

class NewsNotShownDateLoader(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke(): ApiResult<Int> {
        return viewModel.getNewsNotShownDateOneShotUseCase(Unit)
    }
}
