/*
 * Bundles a user entity, a language pair, an AiPlusToneInfoUiModel and a list of language infos
 * into one immutable value that is passed and compared as a unit.
 */
package com.torberex.presentation.translate.text.model

import com.torberex.domain.model.user.UserEntity
import com.torberex.presentation.common.model.AiPlusToneInfoUiModel
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.LanguagePairUiModel

data class TextTranslateInitializeBundle(
    val userInfo: UserEntity,
    val languagePair: LanguagePairUiModel,
    val aiplusToneInfos: AiPlusToneInfoUiModel,
    val languageInfos: List<LanguageInfoUiModel>,
)
