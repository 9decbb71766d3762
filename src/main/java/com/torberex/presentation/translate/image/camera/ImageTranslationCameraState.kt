/*
 * Holds the camera screen's view state as a single-field inline value, defaulting to a pair of
 * EMPTY_LANGUAGE entries.
 */
package com.torberex.presentation.translate.image.camera

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.language.LanguagePair
import com.torberex.presentation.common.EMPTY_LANGUAGE

@JvmInline
value class ImageTranslationCameraState(
    val languagePair: LanguagePair = LanguagePair(EMPTY_LANGUAGE, EMPTY_LANGUAGE),
) : ViewState
