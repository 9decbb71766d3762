/*
 * Reducer that drops whatever state it receives and returns the captured Loaded snapshot
 * unchanged.
 */
package com.torberex.presentation.lite.participation.trdetail

class ShareTranslationKeepStateTwo(
    private val loaded: PartTranslationDetailState.Loaded
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    override fun invoke(state: PartTranslationDetailState) = loaded
}
