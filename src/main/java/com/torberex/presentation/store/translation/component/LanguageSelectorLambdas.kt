/*
 * Holds a composable lambda that renders LanguageSelector with a fixed pair, built by copying
 * EMPTY_LANGUAGE and overriding only each side's name.
 */
package com.torberex.presentation.store.translation.component

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.EMPTY_LANGUAGE
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.toUiModel

val LanguageSelectorLambda1 = @Composable {
    LanguageSelector(
        languagePair = LanguagePairUiModel(
            from = EMPTY_LANGUAGE.copy(name = "한국어").toUiModel(),
            to = EMPTY_LANGUAGE.copy(name = "영어").toUiModel()
        )
    )
}
