/*
 * Builds a state reducer that puts the given list in otherMtList on the captured Loaded state,
 * ignoring the state passed in and keeping the other fields.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.presentation.translate.model.MtResultUiModel

class ToggleTrRomanizeState(
    private val loaded: OtherMtState.Loaded,
    private val updatedOtherMtList: List<MtResultUiModel>,
) : (OtherMtState) -> OtherMtState {
    override fun invoke(state: OtherMtState) =
        loaded.copy(
            otherMtList = updatedOtherMtList,
        )
}
