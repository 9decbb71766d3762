/*
 * Reducer that seeds the input from an argument only once and then marks the state as initialized.
 */
package com.torberex.presentation.aiplus.screen

internal class AiPlusSyncInputStateUpdate(
    private val loaded: AiPlusHomeState.Loaded,
    private val argument: String
): (AiPlusHomeState) -> AiPlusHomeState {

    override fun invoke(state: AiPlusHomeState): AiPlusHomeState {
        // On the first call hasInitialized is false, so input becomes argument. Later calls keep
        // the captured input.
        return loaded.copy(
            hasInitialized = true,
            input = if (loaded.hasInitialized) loaded.input else argument
        )
    }
}
