/*
 * Feeds the current user's profile into a flow collector as wrapped results.
 */
package com.torberex.presentation.profile.edit.qualification

import com.torberex.core.base.BaseViewModel
import com.torberex.domain.util.asResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class ProfileFlowTransform(
    private val viewModel: EditQualificationViewModel
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, state: BaseViewModel.SignalState) {
        with(viewModel) {
            // emitAll suspends until the use case flow completes, and it forwards each wrapped
            // result to the collector in order.
            collector.emitAll(
                getUserProfileUseCase(userId)
                    .asResult()
            )
        }
    }
}
