/*
 * Reducer that turns off the blind flag on a captured Loaded snapshot, ignoring whatever state is
 * current.
 */
package com.torberex.presentation.lite.request.translation

internal class ClearBlindOverlayState(
    private val loaded: ReqTranslationDetailState.Loaded,
) : (ReqTranslationDetailState) -> ReqTranslationDetailState {
    override fun invoke(state: ReqTranslationDetailState): ReqTranslationDetailState =
        loaded.copy(isBlind = false)
}
