/*
 * Declares the one-shot effect that makes the screen announce a language change and close.
 */
package com.torberex.presentation.translate.languagepicker

import com.torberex.core.mvi.ViewEffect

sealed interface TranslationLanguagePickerEffect : ViewEffect {

    data object TranslateLanguageUpdate : TranslationLanguagePickerEffect
}
