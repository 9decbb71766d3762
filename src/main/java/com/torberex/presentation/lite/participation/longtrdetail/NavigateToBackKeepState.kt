/*
 * Builds a reducer that ignores its receiver and returns the captured loaded state unchanged.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal fun NavigateToBackKeepState(
    loaded: PartLongTranslationDetailState.Loaded
): PartLongTranslationDetailState.() -> PartLongTranslationDetailState = {
    loaded
}
