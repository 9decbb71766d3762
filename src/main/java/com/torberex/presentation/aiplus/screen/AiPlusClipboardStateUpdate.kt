/*
 * Reducer that refreshes primaryClip by reading the view model's clipboard at the moment it is
 * invoked.
 */
package com.torberex.presentation.aiplus.screen

internal class AiPlusClipboardStateUpdate(
    private val loaded: AiPlusHomeState.Loaded,
    private val model: AiPlusHomeViewModel
): (AiPlusHomeState) -> AiPlusHomeState {

    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        // Copies the captured state, so the incoming state is ignored.
        return loaded.copy(
            primaryClip = model.clipboard.getPrimaryClip()
        )
    }
}
