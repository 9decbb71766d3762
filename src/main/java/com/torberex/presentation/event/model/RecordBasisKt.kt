package com.torberex.presentation.event.model

import com.torberex.domain.model.event.RecordBasisEntity

/**
 * Copies the four recording thresholds from the domain RecordBasisEntity into a UI RecordBasis,
 * unchanged.
 */
fun RecordBasisEntity.toUiModel(): RecordBasis {
    return RecordBasis(
        silenceTimeMs = silenceTimeMs,
        minPeak = minPeak,
        maxPeak = maxPeak,
        limitMs = limitMs
    )
}
