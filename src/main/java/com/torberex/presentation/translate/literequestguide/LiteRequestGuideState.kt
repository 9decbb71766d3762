/*
 * Holds what the lite request guide screen shows: the request argument, the source and target
 * languages, and whether the guide checkbox is ticked.
 */
package com.torberex.presentation.translate.literequestguide

import com.torberex.core.mvi.ViewState
import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.model.LanguageFrom

/**
 * The defaults give a complete state with no argument (None), the default languages and the
 * checkbox ticked.
 */
data class LiteRequestGuideState(
    val data: LiteRequestArgument = LiteRequestArgument.None,
    val fromLanguage: LanguageFrom = LanguageFrom(),
    val toLanguage: LanguageInfoEntity = DEFAULT_TRANSLATION_FROM_LANGUAGE,
    val isGuideVisibleChecked: Boolean = true,
) : ViewState
