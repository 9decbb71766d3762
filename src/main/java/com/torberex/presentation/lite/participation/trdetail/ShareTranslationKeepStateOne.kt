/*
 * Reducer that drops the incoming state and returns the captured Loaded snapshot as it is.
 */
package com.torberex.presentation.lite.participation.trdetail

class ShareTranslationKeepStateOne(
    private val loaded: PartTranslationDetailState.Loaded
) : (PartTranslationDetailState) -> PartTranslationDetailState {
    override fun invoke(state: PartTranslationDetailState) = loaded
}
