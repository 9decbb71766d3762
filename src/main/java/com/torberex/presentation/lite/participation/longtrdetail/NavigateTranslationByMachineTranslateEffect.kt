/*
 * Builds a lambda returning the translate-input navigation effect for the loaded state's
 * visibleTrId, carrying the given mtId.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal fun NavigateTranslationByMachineTranslateEffect(
    loaded: PartLongTranslationDetailState.Loaded,
    mtId: Long
) = {
    PartLongTranslationDetailEffect.NavigateTranslateInputEffect(
        id = loaded.visibleTrId,
        mtId = mtId
    )
}
