/*
 * Builds the empty-translator alert effect from a loaded screen state. It passes the source
 * language name and the target language name in its TEXT display form.
 */
package com.torberex.presentation.translate.similartr

import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.model.LanguageDisplayType

internal class ClickRequestEmptyTranslatorEffect(
    private val loaded: SimilarTrState.Loaded
) : () -> SimilarTrEffect {
    override fun invoke(): SimilarTrEffect {
        return SimilarTrEffect.ShowEmptyTranslatorAlert(
            loaded.fromLanguage.displayName,
            loaded.toLanguage.displayName(LanguageDisplayType.TEXT)

        )
    }
}
