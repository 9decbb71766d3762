/*
 * Defines the one-shot navigation effects the translate home screen can emit, each case naming a
 * destination and carrying the arguments it needs. Every case is a TranslateHomeEffect and
 * therefore a ViewEffect. Destinations without arguments are data objects, single-argument ones
 * are inline value classes, and the rest are data classes.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.mvi.ViewEffect
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.archive.ArchiveFilterOptions
import com.torberex.presentation.common.model.LanguagePairUiModel

sealed interface TranslateHomeEffect : ViewEffect {
    @JvmInline
    value class NavigateToWebView(val url: String) : TranslateHomeEffect

    data object NavigateToAuth : TranslateHomeEffect

    /**
     * When no filter is given, a fresh default ArchiveFilterOptions instance is used.
     */
    @JvmInline
    value class NavigateToHistory(val filter: ArchiveFilterOptions = ArchiveFilterOptions()) :
        TranslateHomeEffect

    /**
     * content is nullable, so text translation can open without prefilled text, while the language
     * ids and tone index are plain Ints.
     */
    data class NavigateToTextTr(
        val content: String?,
        val fromLanguageId: Int,
        val toLanguageId: Int,
        val selectedToneIndex: Int,
        val debounceDuration: Long,
        val throttleDuration: Long,
        val isAiplusAvailable: Boolean
    ) : TranslateHomeEffect

    data class NavigateToAudioTr(
        val debounceDuration: Long,
        val throttleDuration: Long,
        val isAiplusAvailable: Boolean,
        val aiplusToneIndex: Int
    ) : TranslateHomeEffect

    data class NavigateToBookmark(
        val debounceDuration: Long,
        val throttleDuration: Long,
        val isAiplusAvailable: Boolean
    ) : TranslateHomeEffect

    /**
     * Carries the current language pair together with the ClickFrom value given by the sender.
     */
    data class NavigateToLanguagePicker(
        val languagePair: LanguagePairUiModel,
        val clickFrom: ClickFrom
    ) : TranslateHomeEffect

    data object NavigateToImageTr : TranslateHomeEffect

    data object NavigateToProofread : TranslateHomeEffect

    data object NavigateToArcade : TranslateHomeEffect
}
