/*
 * One-shot effects from the camera screen: opening the language picker with the current pair and
 * the button that was clicked, or publishing that the languages changed.
 */
package com.torberex.presentation.translate.image.camera

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ClickFrom

sealed interface ImageTranslationCameraEffect : ViewEffect {

    data class NavigateLanguagePicker(val pair: LanguagePair, val clickFrom: ClickFrom) : ImageTranslationCameraEffect

    data object PublishLanguageChangeEvent : ImageTranslationCameraEffect

}
