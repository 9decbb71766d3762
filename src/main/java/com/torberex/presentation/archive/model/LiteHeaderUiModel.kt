/*
 * Display-ready header fields for a lite feed card: status text, profile, language pair, creation
 * date, secret flag and point tag.
 */
package com.torberex.presentation.archive.model

import com.torberex.presentation.common.lite.LitePointTag
import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.ProfileUiModel

data class LiteHeaderUiModel(
    val status: String,
    val profile: ProfileUiModel,
    val languageInfo: LanguagePairUiModel,
    val createDate: String,
    val isSecret: Boolean,
    val pointTag: LitePointTag
)
