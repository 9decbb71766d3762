/*
 * Builds a NavigateToReportSelect effect carrying only the id of the Loaded snapshot captured at
 * construction.
 */
package com.torberex.presentation.lite.participation.trdetail

internal class NavigateToReportSelectEffect(
    private val loaded: PartTranslationDetailState.Loaded
) : () -> PartTranslationDetailEffect {
    override fun invoke(): PartTranslationDetailEffect {
        return PartTranslationDetailEffect.NavigateToReportSelect(loaded.id)
    }
}
