/*
 * Converts a domain language pair by mapping each side through toUiModel.
 */
@file:JvmName("LanguagePairUiModelKt")

package com.torberex.presentation.common.model

import com.torberex.domain.model.language.LanguagePair

fun LanguagePair.toUiModel(): LanguagePairUiModel {
    return LanguagePairUiModel(from = from.toUiModel(), to = to.toUiModel())
}
