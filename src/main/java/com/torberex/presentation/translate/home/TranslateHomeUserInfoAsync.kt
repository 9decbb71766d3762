/*
 * Fetches user info through the view model's one-shot use case, forcing a Refresh cache policy.
 */
package com.torberex.presentation.translate.home

import com.torberex.domain.repository.CachePolicy

internal class TranslateHomeUserInfoAsync(private val viewModel: TranslateHomeViewModel) {
    /**
     * The return type is inferred from the use case.
     */
    suspend fun invoke() = viewModel.getUserInfoOneShotUseCase(
        CachePolicy(CachePolicy.Type.Refresh)
    )
}
