/*
 * Builds a lambda returning the translate report-select navigation effect, which pairs the loaded
 * state's visibleTrId with the given targetItemId.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal fun NavigateToTranslateReportSelectEffect(
    loaded: PartLongTranslationDetailState.Loaded,
    targetItemId: Long
) = {
    PartLongTranslationDetailEffect.NavigateToTranslateReportSelectEffect(
        id = loaded.visibleTrId,
        targetItemId = targetItemId
    )
}
