/*
 * Source and target language pair, both defaulting to placeholder models.
 */
package com.torberex.presentation.common.model

data class LanguagePairUiModel(
    val from: LanguageInfoUiModel = LanguageInfoUiModel(),
    val to: LanguageInfoUiModel = LanguageInfoUiModel()
)
