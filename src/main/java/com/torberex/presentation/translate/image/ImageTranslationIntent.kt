/*
 * Lists the user actions and events that the image translation screen sends as ViewIntent values.
 * Because the interface is sealed, a handler can match every case exhaustively with when. Only
 * Setup carries data, the image Uri; every other case is a data object with no payload.
 */
package com.torberex.presentation.translate.image

import android.net.Uri
import com.torberex.core.mvi.ViewIntent
import kotlin.jvm.JvmInline

sealed interface ImageTranslationIntent : ViewIntent {

    /**
     * As a value class, Setup is passed as the bare Uri wherever its exact type is known, and it
     * is boxed when used as an ImageTranslationIntent.
     */
    @JvmInline
    value class Setup(
        val imageUri: Uri
    ) : ImageTranslationIntent

    data object RequestConfirm : ImageTranslationIntent

    data object SwapLanguage : ImageTranslationIntent

    data object FromLanguageClicked: ImageTranslationIntent

    data object ToLanguageClicked: ImageTranslationIntent

    data object LanguageChanged: ImageTranslationIntent

    data object RequestClicked: ImageTranslationIntent

    data object LongClickTranslation: ImageTranslationIntent

    data object OtherMtClicked: ImageTranslationIntent

    data object MoreSimilarTrClicked: ImageTranslationIntent
}
