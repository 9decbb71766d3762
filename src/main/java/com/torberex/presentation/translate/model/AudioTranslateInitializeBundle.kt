/*
 * Carries the language pair, system language id and tone info that an audio translation starts
 * from, as one immutable value.
 */
package com.torberex.presentation.translate.model

import com.torberex.presentation.common.model.AiPlusToneInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel

data class AudioTranslateInitializeBundle(
    val languagePair: LanguagePairUiModel,
    val systemLanguageId: Int,
    val aiplusToneInfos: AiPlusToneInfoUiModel
)
