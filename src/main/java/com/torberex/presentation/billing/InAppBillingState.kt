package com.torberex.presentation.billing

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.point.PointProductEntity

/**
 * Starts as Loading and becomes Loaded once products arrive.
 */
sealed interface InAppBillingState : ViewState {
    data object Loading : InAppBillingState
    /**
     * Both flags default to false, so a fresh Loaded shows products before billing is ready.
     */
    data class Loaded(
        val pointProductEntities: List<PointProductEntity>,
        val isConsuming: Boolean = false,
        val isBillingManagerInitialized: Boolean = false
    ) : InAppBillingState
}
