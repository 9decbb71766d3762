/*
 * Unwraps the flow of AI Plus results from the domain wrapper and passes it to the view model's
 * setAiPlusResult. Because it is suspend, it must be called from a coroutine.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import kotlinx.coroutines.flow.Flow

internal class RequestResultCollector(
    private val viewModel: AiPlusHomeViewModel
) {
    suspend operator fun invoke(result: DomainTypeModel<Flow<AiPlusResultEntity>>) {
        with(result.value) {
            viewModel.setAiPlusResult(this)
        }
    }
}
