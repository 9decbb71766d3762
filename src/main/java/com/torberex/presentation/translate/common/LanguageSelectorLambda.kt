/*
 * Stores a composable lambda that draws LanguageSelector from Korean to English, passing no
 * modifier.
 */
package com.torberex.presentation.translate.common

import androidx.compose.runtime.Composable

internal val languageSelectorLambda: @Composable () -> Unit = {
    LanguageSelector(
        fromLanguage = "한국어",
        toLanguage = "영어",
    )
}
