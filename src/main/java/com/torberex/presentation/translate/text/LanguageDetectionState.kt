/*
 * Reducer applied after language detection. It makes the detected language the source, stores the
 * given translation and picks one warning from two flags.
 */
package com.torberex.presentation.translate.text

import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.translate.Translation
import com.torberex.presentation.common.Warnings
import com.torberex.presentation.translate.model.LanguageFrom

class LanguageDetectionState(
    private val detected: LanguageInfoEntity,
    private val translation: Translation,
    private val isNotDetected: Boolean,
    private val isSameAsToLanguage: Boolean
) : (TextTranslationState) -> TextTranslationState {
    override fun invoke(state: TextTranslationState): TextTranslationState {
        // The translation is replaced wholesale, so its fields, the bookmark flag included, come
        // from the caller.
        return state.copy(
            fromLanguage = LanguageFrom(detected),
            translation = translation,
            warnings = when {
                // Not-detected is checked first, so when both flags are true the warning is
                // LanguageNotDetected, never SameLanguage.
                isNotDetected -> Warnings.LanguageNotDetected
                isSameAsToLanguage -> Warnings.SameLanguage
                else -> Warnings.None
            }
        )
    }
}
