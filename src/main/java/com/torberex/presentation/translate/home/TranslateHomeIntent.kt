/*
 * Defines the closed set of user actions the translate home screen can send as ViewIntent values.
 * Actions without data are data objects. Actions that carry one value are inline value classes
 * that wrap it.
 */
package com.torberex.presentation.translate.home

import com.torberex.core.mvi.ViewIntent
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.model.TranslateRecentUiModel
import kotlin.jvm.JvmInline

/**
 * Because the interface is sealed, a `when` over TranslateHomeIntent can be exhaustive with no
 * else branch, so adding a subtype forces every such `when` to handle it.
 */
sealed interface TranslateHomeIntent : ViewIntent {
    /**
     * When passed as TranslateHomeIntent, this value class is boxed, so the inline form saves no
     * allocation there.
     */
    @JvmInline
    value class OnClickLanguage(val value: ClickFrom) : TranslateHomeIntent

    /**
     * A data object has one instance, and its toString prints its bare name.
     */
    data object OnClickSwapLanguage : TranslateHomeIntent

    data object OnClickRefresh : TranslateHomeIntent

    @JvmInline
    value class OnSelectTone(val value: Int) : TranslateHomeIntent

    data object OnClickLoadMoreRecentTrs : TranslateHomeIntent

    data object OnClickBookmark : TranslateHomeIntent

    data object OnClickProofreadItem : TranslateHomeIntent

    data object OnClickTextInput : TranslateHomeIntent

    data object OnClickInProgressRequest : TranslateHomeIntent

    data object OnClickHistory : TranslateHomeIntent

    data object OnClickArcadeItem : TranslateHomeIntent

    data object OnClickNavigateToImageTr : TranslateHomeIntent

    data object OnClickNavigateToAudioTr : TranslateHomeIntent

    /**
     * These three intents carry the whole TranslateRecentUiModel rather than a key.
     */
    @JvmInline
    value class OnClickRecentTr(val value: TranslateRecentUiModel) : TranslateHomeIntent

    @JvmInline
    value class OnToggleItemBookmark(val value: TranslateRecentUiModel) : TranslateHomeIntent

    @JvmInline
    value class OnDeleteRecentTr(val value: TranslateRecentUiModel) : TranslateHomeIntent

    data object OnRefreshLanguagePairAndRecentTrs : TranslateHomeIntent

    data object OnPullToRefresh : TranslateHomeIntent

    data object OnClickEmailVerification : TranslateHomeIntent

    @JvmInline
    value class OnClickNoticeItem(val value: Int) : TranslateHomeIntent

    data object OnClickNoticeDropDown : TranslateHomeIntent
}
