/*
 * Suspends until the flow completes and routes each emitted result through an
 * AiPlusTrResultCollector bound to this view model.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.domain.model.aiplus.AiPlusResultEntity
import kotlinx.coroutines.flow.Flow

internal suspend fun AiPlusHomeViewModel.collectAiPlusTrResult(flow: Flow<AiPlusResultEntity>) {
    flow.collect(AiPlusTrResultCollector(this))
}
