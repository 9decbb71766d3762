/*
 * Builds the empty-translator alert effect from the source and target languages held in a loaded
 * state.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.model.LanguageDisplayType

class ClickRequestEmptyTranslatorEffect(
    private val loadedState: OtherMtState.Loaded,
) : () -> OtherMtEffect {
    /**
     * Only the target name passes LanguageDisplayType.TEXT, so the two names may be formatted
     * differently.
     */
    override fun invoke(): OtherMtEffect =
        OtherMtEffect.ShowEmptyTranslatorAlert(
            loadedState.fromLanguage.displayName,
            loadedState.toLanguage.displayName(LanguageDisplayType.TEXT),
        )
}
