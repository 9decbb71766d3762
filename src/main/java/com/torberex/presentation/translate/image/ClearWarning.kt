/*
 * Reducer for ImageTranslationState that returns a copy with the warning reset to
 * RequestWarning.NONE and every other field unchanged.
 */
package com.torberex.presentation.translate.image

import com.torberex.presentation.translate.RequestWarning

internal object ClearWarning: (ImageTranslationState) -> ImageTranslationState {
    override fun invoke(state: ImageTranslationState): ImageTranslationState {
        return state.copy(warning = RequestWarning.NONE)
    }
}
