/*
 * Defines the one-off effects for the translation submission screen: confirm and warning dialogs,
 * navigating back, keyboard and focus commands, and completion.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.core.mvi.ViewEffect

sealed interface TranslationSubmissionEffect : ViewEffect {
    data class ShowUsingMpteConfirmDialog(
        val mtId: Long,
        val mtType: String
    ) : TranslationSubmissionEffect

    /**
     * As a value class it wraps only the message string, and it is boxed wherever it is handled as
     * a TranslationSubmissionEffect.
     */
    @JvmInline
    value class ShowWarningTranslationSimilarityDialog(val message: String) : TranslationSubmissionEffect
    data object ShowPopBackConfirmDialog : TranslationSubmissionEffect
    data object NavigatePopBackEffect : TranslationSubmissionEffect
    data object HideKeyboard : TranslationSubmissionEffect
    data object FocusTranslateInput : TranslationSubmissionEffect
    data object CompleteTranslate : TranslationSubmissionEffect
}
