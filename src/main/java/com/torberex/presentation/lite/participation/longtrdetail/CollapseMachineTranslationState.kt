/*
 * Builds a reducer that returns the captured loaded state with hasExpandMachineTranslate set to
 * false, without reading the current receiver state.
 */
package com.torberex.presentation.lite.participation.longtrdetail

internal fun CollapseMachineTranslationState(
    loaded: PartLongTranslationDetailState.Loaded
): PartLongTranslationDetailState.() -> PartLongTranslationDetailState = {
    loaded.copy(
        hasExpandMachineTranslate = false
    )
}
