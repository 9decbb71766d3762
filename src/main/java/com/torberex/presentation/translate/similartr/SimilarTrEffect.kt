/*
 * Sealed set of one-shot view effects for the SimilarTr screen: plain navigation and alert
 * signals, plus one navigation effect carrying a TranslateDestination and its request argument.
 */
package com.torberex.presentation.translate.similartr

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.model.TranslateDestination

sealed interface SimilarTrEffect : ViewEffect {
    data object NavigateToLogin: SimilarTrEffect
    data object NavigateAccountInfo: SimilarTrEffect
    data object ShowDuplicateChineseLanguage: SimilarTrEffect
    data class ShowEmptyTranslatorAlert(val fromLanguageOrigin: String, val toLanguageOrigin: String): SimilarTrEffect
    data class NavigateToTrDestination(val destination: TranslateDestination, val data: LiteRequestArgument): SimilarTrEffect
}
