/*
 * Passes each user-report result to the view model's loading effect, wrapped in a check that is
 * true only while the result is Loading.
 */
package com.torberex.presentation.profile

import com.torberex.domain.util.ApiResult

internal class ReportUserLoadingEffectAction(
    private val viewModel: ProfileViewModel
) : suspend (ApiResult<Unit>) -> Unit {
    override suspend fun invoke(result: ApiResult<Unit>) {
        viewModel.setLoadingEffect(ReportUserLoadingCheck(result))
    }
}
