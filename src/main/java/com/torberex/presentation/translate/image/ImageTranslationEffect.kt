/*
 * Defines the one-off effects that the image translation screen's view model can emit. Each effect
 * is a data class carrying the values its handler needs, or a data object when it needs none.
 * Because the interface is sealed, a when over these effects can be exhaustive.
 */
package com.torberex.presentation.translate.image

import com.torberex.core.mvi.ViewEffect
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.translate.model.TranslateDestination

/**
 * One-off events of the image translation screen: navigation, copying, dialogs and the language
 * change event.
 */
sealed interface ImageTranslationEffect : ViewEffect {
    data class NavigateLanguagePicker(
        val pair: LanguagePair,
        val clickFrom: ClickFrom
    ) : ImageTranslationEffect

    data class CopyTranslationEffect(val value: String) : ImageTranslationEffect

    data object PublishLanguageChangeEvent : ImageTranslationEffect

    data object NavigateToLogin : ImageTranslationEffect

    data object NavigateAccountInfo : ImageTranslationEffect

    data object ShowDuplicateChineseLanguage : ImageTranslationEffect

    /**
     * This carries the origin names of both languages rather than a ready-made message.
     */
    data class ShowEmptyTranslatorAlert(
        val fromLanguageOrigin: String,
        val toLanguageOrigin: String
    ) : ImageTranslationEffect

    /**
     * lat and lng are nullable, so a handler must accept a destination request that has no
     * coordinates.
     */
    data class NavigateToTrDestination(
        val destination: TranslateDestination,
        val content: String,
        val fromLangId: Int,
        val toLangId: Int,
        val filePath: String,
        val rudId: Long,
        val lat: Double?,
        val lng: Double?
    ) : ImageTranslationEffect
}
