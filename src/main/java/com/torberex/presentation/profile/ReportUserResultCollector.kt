/*
 * Reacts to user-report results. A Success emits the report-complete effect, and an Error emits a
 * toast whose text comes from ReportUserErrorMessage.
 */
package com.torberex.presentation.profile

import com.torberex.domain.util.ApiResult

import kotlinx.coroutines.flow.FlowCollector

internal class ReportUserResultCollector(
    private val viewModel: ProfileViewModel
) : FlowCollector<ApiResult<Unit>> {
    override suspend fun emit(value: ApiResult<Unit>) {
        // Loading emits nothing here, so only finished results produce effects.
        when (value) {
            is ApiResult.Loading -> {}
            is ApiResult.Success -> viewModel.setEffect(ReportUserCompleteEffect)
            is ApiResult.Error -> viewModel.setToastEffect(
                ReportUserErrorMessage(
                    apiResult = value
                )
            )
        }
    }
}
