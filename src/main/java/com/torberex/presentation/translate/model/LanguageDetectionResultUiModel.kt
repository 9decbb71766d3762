/*
 * Models a language detection outcome as exactly two cases, so a when over it needs no else
 * branch.
 */
package com.torberex.presentation.translate.model

import com.torberex.presentation.common.model.LanguageInfoUiModel

sealed interface LanguageDetectionResultUiModel {

    data class Detected(val language: LanguageInfoUiModel): LanguageDetectionResultUiModel
    data object NotDetected: LanguageDetectionResultUiModel

}
