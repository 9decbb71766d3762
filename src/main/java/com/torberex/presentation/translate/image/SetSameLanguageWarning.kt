/*
 * State reducer that sets the warning to SELECTED_SAME_LANGUAGE and replaces any earlier warning,
 * since the state holds a single warning field.
 */
package com.torberex.presentation.translate.image

import com.torberex.presentation.translate.RequestWarning

internal object SetSameLanguageWarning: (ImageTranslationState) -> ImageTranslationState {
    override fun invoke(state: ImageTranslationState): ImageTranslationState {
        return state.copy(warning = RequestWarning.SELECTED_SAME_LANGUAGE)
    }
}
