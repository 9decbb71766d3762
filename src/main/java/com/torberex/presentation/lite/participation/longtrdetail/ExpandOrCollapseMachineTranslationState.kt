package com.torberex.presentation.lite.participation.longtrdetail

// The toggled state is prepared by the caller and applied unchanged.
internal fun ExpandOrCollapseMachineTranslationState(
    loaded: PartLongTranslationDetailState.Loaded
): PartLongTranslationDetailState.() -> PartLongTranslationDetailState = {
    loaded
}
