/*
 * Builds a lambda returning the report-select navigation effect for the visibleTrId of the loaded
 * state captured at build time.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal fun NavigateToReportSelectVisibleEffect(
    loaded: PartLongTranslationDetailState.Loaded
) = {
    PartLongTranslationDetailEffect.NavigateToReportSelectEffect(
        id = loaded.visibleTrId
    )
}
