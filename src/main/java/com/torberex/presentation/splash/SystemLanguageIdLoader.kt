/*
 * Returns, unchanged, the ApiResult of the view model's system-language-id use case.
 */
package com.torberex.presentation.splash

import com.torberex.domain.util.ApiResult

class SystemLanguageIdLoader(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke(): ApiResult<Int> {
        return viewModel.getSystemLanguageIdByCodeUseCase(Unit)
    }

}
