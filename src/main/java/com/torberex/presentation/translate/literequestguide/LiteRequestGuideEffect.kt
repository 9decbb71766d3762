/*
 * One-off effects the lite request guide screen can emit; only the request navigation and the
 * empty-translator alert carry data.
 */
package com.torberex.presentation.translate.literequestguide

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.lite.LiteRequestArgument

sealed interface LiteRequestGuideEffect : ViewEffect {
    data object NavigateToLogin : LiteRequestGuideEffect
    data object NavigateAccountInfo : LiteRequestGuideEffect

    data class NavigateToRequest(val data: LiteRequestArgument) : LiteRequestGuideEffect
    data object NavigateToBack: LiteRequestGuideEffect

    /**
     * Carries the source and target language values as plain strings.
     */
    data class ShowEmptyTranslatorAlert(val fromLanguageOrigin: String, val toLanguageOrigin: String) :
        LiteRequestGuideEffect
}
