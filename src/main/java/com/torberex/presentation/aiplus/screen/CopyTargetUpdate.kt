/*
 * Reducer that returns the captured Loaded snapshot with copy set to the given target text; the
 * invoke argument is unused.
 */
package com.torberex.presentation.aiplus.screen

internal class CopyTargetUpdate(
    private val currentStateIf: AiPlusHomeState.Loaded,
    private val target: String
): (AiPlusHomeState) -> AiPlusHomeState {
    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        return currentStateIf.copy(
            copy = target
        )
    }
}
