/*
 * State reducer that sets the warning to NOT_SELECTED_LANGUAGE; ClearWarning resets it to NONE.
 */
package com.torberex.presentation.translate.image

import com.torberex.presentation.translate.RequestWarning

internal object SetNotSelectedLanguageWarning : (ImageTranslationState) -> ImageTranslationState {
    override fun invoke(state: ImageTranslationState): ImageTranslationState {
        return state.copy(warning = RequestWarning.NOT_SELECTED_LANGUAGE)
    }
}
