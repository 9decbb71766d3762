/*
 * User actions on the camera screen: initial setup, taps on the source or target language,
 * swapping the pair, and a report that the language selection changed.
 */
package com.torberex.presentation.translate.image.camera

import com.torberex.core.mvi.ViewIntent

sealed interface ImageTranslationCameraIntent : ViewIntent {

    data object Setup : ImageTranslationCameraIntent

    data object FromLanguageClicked : ImageTranslationCameraIntent

    data object ToLanguageClicked : ImageTranslationCameraIntent

    data object SwapLanguage : ImageTranslationCameraIntent

    data object LanguageChanged : ImageTranslationCameraIntent
}
