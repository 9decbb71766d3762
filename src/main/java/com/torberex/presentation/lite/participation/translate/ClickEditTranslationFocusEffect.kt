/*
 * Returns the FocusTranslateInput effect on every call, taking no input and holding no state.
 */
package com.torberex.presentation.lite.participation.translate

object ClickEditTranslationFocusEffect : () -> TranslationSubmissionEffect {
    override fun invoke(): TranslationSubmissionEffect {
        return TranslationSubmissionEffect.FocusTranslateInput
    }
}
