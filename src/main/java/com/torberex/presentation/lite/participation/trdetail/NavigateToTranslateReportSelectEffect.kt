/*
 * Builds a NavigateToTranslateReportSelect effect pairing the captured snapshot's id with the
 * targetItemId given at construction.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class NavigateToTranslateReportSelectEffect(
    private val loaded: PartTranslationDetailState.Loaded,
    private val targetItemId: Long
) : () -> PartTranslationDetailEffect {
    override fun invoke(): PartTranslationDetailEffect {
        return PartTranslationDetailEffect.NavigateToTranslateReportSelect(loaded.id, targetItemId)
    }
}
