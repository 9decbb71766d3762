/*
 * Takes the result flow out of the wrapped domain model and hands it to the view model's
 * setAiPlusTrResult; nothing is collected here.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.DomainTypeModel
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import kotlinx.coroutines.flow.Flow

class RequestTrResultCollector(private val viewModel: AiPlusHomeViewModel) {
    suspend operator fun invoke(model: DomainTypeModel<Flow<AiPlusResultEntity>>) {
        val flow = model.value
        viewModel.setAiPlusTrResult(flow)
    }
}
