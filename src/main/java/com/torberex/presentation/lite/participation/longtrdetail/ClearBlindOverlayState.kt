/*
 * Builds a reducer that ignores its receiver and returns the captured loaded state with isBlind
 * cleared.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal fun ClearBlindOverlayState(
    loaded: PartLongTranslationDetailState.Loaded
): PartLongTranslationDetailState.() -> PartLongTranslationDetailState = {
    loaded.copy(isBlind = false)
}
