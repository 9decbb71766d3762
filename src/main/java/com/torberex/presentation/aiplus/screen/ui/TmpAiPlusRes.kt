package com.torberex.presentation.aiplus.screen.ui

import com.torberex.domain.model.language.LanguageInfoEntity

/**
 * Sample values for the AI+ previews.
 */
internal object TmpAiPlusRes {
    fun language(id: Int = 1) = LanguageInfoEntity(id, "", "", "", "")
}
