/*
 * Immutable screen state for translating text recognised in an image. The defaults describe an
 * empty screen, and the derived flags below decide which parts of the view are shown.
 */
package com.torberex.presentation.translate.image

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.translate.Translation
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.translate.RequestWarning

data class ImageTranslationState(
    val filePath: String = "",
    val languagePair: LanguagePair = LanguagePair(EMPTY_LANGUAGE, EMPTY_LANGUAGE),
    val rudId: Long = -1,
    val ocrText: String = "",
    val translation: String = "",
    val lat: Double? = null,
    val lng: Double? = null,
    val similarTranslateList: List<Translation> = listOf(),
    val isLoadingTranslation: Boolean = false,
    val warning: RequestWarning = RequestWarning.NONE,
) : ViewState {

    val visibleWarning: Boolean
        get() = warning != RequestWarning.NONE

    /**
     * Shows the failure view once loading has ended and no recognised text exists. With the
     * defaults (not loading, empty text) this is already true.
     */
    val visibleTranslateFail: Boolean
        get() = !isLoadingTranslation && ocrText.isEmpty()

    val visibleSimilarTranslate: Boolean
        get() = !visibleWarning && similarTranslateList.isNotEmpty() && ocrText.isNotEmpty()

    val visibleOtherMtResults: Boolean
        get() = !visibleWarning && !isLoadingTranslation && ocrText.isNotEmpty()

    /**
     * Unlike the two flags above, this one does not depend on recognised text.
     */
    val visibleRequest: Boolean
        get() = !visibleWarning && !isLoadingTranslation

}
