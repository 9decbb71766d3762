/*
 * Reducer that clears isLoadingTranslation, undoing TranslatingStateUpdate, which sets it to true.
 */
package com.torberex.presentation.translate.image

internal object TranslatingStateReset : (ImageTranslationState) -> ImageTranslationState {
    override fun invoke(state: ImageTranslationState): ImageTranslationState {
        return state.copy(isLoadingTranslation = false)
    }
}
