/*
 * Yields the FocusTranslateInput effect each time it is invoked, with no input or state.
 */
package com.torberex.presentation.lite.participation.translate

object ClickEditMemoFocusEffect : () -> TranslationSubmissionEffect {
    override fun invoke(): TranslationSubmissionEffect {
        return TranslationSubmissionEffect.FocusTranslateInput
    }
}
