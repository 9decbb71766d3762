/*
 * Defines the closed set of one-off OtherMt effects, so a when over them can be exhaustive.
 * Singleton objects carry no payload, while the other cases carry the text, language codes or
 * request argument that a handler needs.
 */
package com.torberex.presentation.translate.othermt

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.translate.model.TranslateDestination

sealed interface OtherMtEffect : ViewEffect {
    /**
     * Because this is an inline value class, the String is usually passed unboxed.
     */
    @JvmInline
    value class CopyInput(val input: String) : OtherMtEffect
    data object NavigateAccountInfo : OtherMtEffect
    data object NavigateToLogin : OtherMtEffect
    data class NavigateToTrDestination(
        val destination: TranslateDestination,
        val data: LiteRequestArgument
    ) : OtherMtEffect
    data object ShowDuplicateChineseLanguage : OtherMtEffect
    data class ShowEmptyTranslatorAlert(
        val fromLanguageOrigin: String,
        val toLanguageOrigin: String
    ) : OtherMtEffect
    data class PlayTts(val input: String, val langCode: String) : OtherMtEffect
    data object StopTts : OtherMtEffect
}
