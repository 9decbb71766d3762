/*
 * Reducer that sets isLoadingTranslation to true; TranslatingStateReset sets the flag back to
 * false.
 */
package com.torberex.presentation.translate.image

internal object TranslatingStateUpdate : (ImageTranslationState) -> ImageTranslationState {
    override fun invoke(state: ImageTranslationState): ImageTranslationState {
        return state.copy(
            isLoadingTranslation = true
        )
    }
}
